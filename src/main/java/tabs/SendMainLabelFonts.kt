/*
 * Gathers the font number chosen for every label field on the label tab, from both the main and
 * the extra parameters, into one FontParams. It sends that with the label format through
 * setFontsItems and writes the decoded result into connectData. It is the counterpart of
 * sendExtraLabelParams: that function sends coordinates of the extra fields, while this one sends
 * fonts for main and extra fields together. State is read once at call time, and nothing is kept
 * between calls.
 */
package tabs

import androidx.compose.runtime.MutableState

import driver.MertechPrintScalesDriver

import ru.obmenia.main.FontParams
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.setFontsItems

/**
 * The driver is handed on as the MutableState holder itself, not unwrapped, so setFontsItems sees
 * whatever driver the holder contains when it runs.
 */
internal fun sendMainLabelFonts(
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>,
    connectData: MutableState<ScaleConnectData>,
) {
    // Holds 34 font numbers in constructor order. The first 21 come from the main parameters
    // (itemName through sumOperationsAmount), and the next 13 come from the extra parameters
    // (expirationDays through text5). Because arguments are positional, moving a line gives one
    // field another field's font. Image3 and image4 have no entry here, although
    // sendExtraLabelParams sends their coordinates. Font numbers are passed unchanged, without the
    // null-on-bad-input parsing the coordinates get.
    val params = FontParams(
        labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.datePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.timePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.massPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.tarePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.pricePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.messagePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.costPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.pluPosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.codePosition.value.fontNumber.value,
        labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.text1Position.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.text2Position.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.text3Position.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.text4Position.value.fontNumber.value,
        labelTabInfo.value.extraLabelParameters.value.text5Position.value.fontNumber.value,
    )

    // Passes labelFormat the same way as sendExtraLabelParams, so fonts and positions are
    // sent for the same format value.
    val res = setFontsItems(
        driver,
        labelTabInfo.value.labelFormat.value,
        params,
    )
    // Writes to the same field as sendExtraLabelParams. If the two are called back to back, only
    // the second result stays visible. For example, a font error followed by a successful
    // parameter send leaves just the success text on screen.
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
}
