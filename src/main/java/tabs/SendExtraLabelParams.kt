/*
 * Reads the extra label layout from the label tab's state, turns it into a LabelParamsEx and sends
 * it to the scale through setParamsLabelEx, then shows the outcome. Data moves one way. Each
 * MutableState holder is read at call time, the coordinate strings are parsed to integers, and
 * they are passed with the label format to the driver call. The returned code is turned into text
 * by ProtocolErrors.getErrorText and written into connectData's commandResults. The function keeps
 * no state of its own.
 */
package tabs

import androidx.compose.runtime.MutableState

import driver.MertechPrintScalesDriver

import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.LabelParamsEx
import ru.obmenia.main.setParamsLabelEx

/**
 * Sends 31 values in total: x then y for each of 15 positions (image3, image4, eight date and
 * weight fields, text1 to text5), followed by the EAN13 flag. The constructor takes them by
 * position, so swapping two lines silently swaps two fields on the scale. As a worked case of the
 * null rule below, "12" becomes 12, while "", "1a" and " 5" all become null, because toIntOrNull
 * does not trim spaces. Only coordinates go out here; the font numbers of these same positions are
 * sent by sendMainLabelFonts.
 */
internal fun sendExtraLabelParams(
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>,
    connectData: MutableState<ScaleConnectData>,
) {
    // Coordinates that are empty or not numbers are sent as null
    val params = LabelParamsEx(
        labelTabInfo.value.extraLabelParameters.value.image3Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.image3Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.image4Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.image4Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text1Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text1Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text2Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text2Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text3Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text3Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text4Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text4Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text5Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.extraLabelParameters.value.text5Position.value.y.value.toIntOrNull(),
        if (labelTabInfo.value.printingEAN13.value) 1
        else 0
    )

    // labelFormat is passed the same way as in sendMainLabelFonts, so both commands are sent
    // for the same format value.
    val res = setParamsLabelEx(
        driver,
        labelTabInfo.value.labelFormat.value,
        params,
    )
    // Overwrites whatever result text an earlier command left, so the screen shows only the
    // outcome of this latest call.
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
}
