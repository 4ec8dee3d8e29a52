/*
 * Fetches the extended parameters of one label format from the scales and mirrors them into
 * Compose state for the label tab. The driver and the format number go to getParamsLabelEx, and
 * the returned LabelParamsEx is then read field by field. Three MutableState holders are shared
 * with the rest of the UI: the driver, the tab's LabelTabInfo and the connection data whose
 * commandResults shows the outcome. The status text is written first, and the coordinates and the
 * EAN13 flag are changed only when the result carries the no-errors code.
 */
package tabs

import androidx.compose.runtime.MutableState

import driver.MertechPrintScalesDriver

import ru.obmenia.main.LabelParamsEx
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getParamsLabelEx

// Reads the parameters of the selected label format from the scales and fills in the element positions
internal fun loadLabelParams(
    driver: MutableState<MertechPrintScalesDriver>,
    labelTabInfo: MutableState<LabelTabInfo>,
    connectData: MutableState<ScaleConnectData>
) {
    // The format number is passed as the tab state holds it, an Int, so nothing is parsed before
    // the scales are queried.
    val res: LabelParamsEx = getParamsLabelEx(driver, labelTabInfo.value.labelFormat.value)
    // The status text is written on every call, whatever res.error holds. So the message on screen
    // changes even when the checks below skip every position and the fields keep their earlier
    // values.
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.error)
    // When error is null, nothing after this point runs. The position fields and printingEAN13
    // then stay exactly as they were before the call.
    if(res.error != null){
        // Only the NO_ERRORS code lets the copy below run. Any other code leaves the old
        // coordinates in place, so the tab can still show positions read for a format queried
        // earlier. Each coordinate lands in a text state through toString, so a value of 120 is
        // stored as "120". Every element writes its x first and then its y into the same position
        // object taken from extraLabelParameters.
        if(res.error == ProtocolErrors.NO_ERRORS.code) {
            (labelTabInfo.value.extraLabelParameters.value.image3Position.value).x.value = res.picture3XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.image3Position.value).y.value = res.picture3YPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.image4Position.value).x.value = res.picture4XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.image4Position.value).y.value = res.picture4YPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value).x.value = res.expiryDateXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value).y.value = res.expiryDateYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value).x.value = res.manufacturedDataXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value).y.value = res.manufacturedDataYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value).x.value = res.bruttoXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value).y.value = res.bruttoYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value).x.value = res.nettoXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value).y.value = res.nettoYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value).x.value = res.currEquivXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value).y.value = res.currEquivYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value).x.value = res.inscrExpiryXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value).y.value = res.inscrExpiryYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value).x.value = res.inscrManufacturedXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value).y.value = res.inscrManufacturedYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value).x.value = res.inscrBruttoXPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value).y.value = res.inscrBruttoYPos.toString()

            (labelTabInfo.value.extraLabelParameters.value.text1Position.value).x.value = res.staticText1XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text1Position.value).y.value = res.staticText1YPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text2Position.value).x.value = res.staticText2XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text2Position.value).y.value = res.staticText2YPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text3Position.value).x.value = res.staticText3XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text3Position.value).y.value = res.staticText3YPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text4Position.value).x.value = res.staticText4XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text4Position.value).y.value = res.staticText4YPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text5Position.value).x.value = res.staticText5XPos.toString()
            (labelTabInfo.value.extraLabelParameters.value.text5Position.value).y.value = res.staticText5YPos.toString()
            // A null BCTestLine leaves printingEAN13 as it was. Only the value 1 turns it on, and
            // any other value turns it off, so 0 or 2 both give false.
            res.BCTestLine?.let {
                // The flag is written last, and only inside the success branch. It gets a plain
                // Boolean from comparing the unwrapped value, so no null case reaches the state.
                labelTabInfo.value.printingEAN13.value = it == 1
            }
        }
    }
}
