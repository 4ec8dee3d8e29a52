/*
 * Fetches per-field font numbers for one label format through the scale driver and writes them
 * into the label tab's observable state. The status text is set on every call, and the field
 * updates run only when the reply carries the no-error code. Each reply value is nullable and
 * copied on its own, so a reply that covers only some fields updates just those and leaves the
 * rest as they were.
 */
package tabs

import androidx.compose.runtime.MutableState

import driver.MertechPrintScalesDriver

import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getFontsItems

// Reads the fonts of the selected label format and copies every reported font number into its label field.
fun applyLabelFonts(
    driver: MutableState<MertechPrintScalesDriver>,
    labelTabInfo: MutableState<LabelTabInfo>,
    connectData: MutableState<ScaleConnectData>
) {
    // getFontsItems gets the driver state and the label format selected at call time, and returns
    // an error code plus one nullable font number per field.
    val res = getFontsItems(driver, labelTabInfo.value.labelFormat.value)
    // The status text is replaced before the error check, so a failed request still shows its
    // error text while every font field stays untouched.
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.error)
    // Only an exact match with the NO_ERRORS code applies fonts; any other code skips all the
    // assignments below.
    if (res.error == ProtocolErrors.NO_ERRORS.code) {
        // A null font means the reply gave no value for that field, so the let block is skipped
        // and the field keeps its previous font number. Each write goes through a MutableState
        // value, so Compose readers of fontNumber recompose.
        res.fontGoodsName?.let {
            labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.fontNumber.value = it
        }
        res.fontShopName?.let {
            labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.fontNumber.value = it
        }
        res.fontDate?.let {
            labelTabInfo.value.mainLabelParameters.value.datePosition.value.fontNumber.value = it
        }
        res.fontTime?.let {
            labelTabInfo.value.mainLabelParameters.value.timePosition.value.fontNumber.value = it
        }
        // fontShelfLife feeds the main expirationDatePosition, while fontExpiryDate further down
        // feeds the extra expirationDaysPosition; keep these two pairings apart when editing.
        res.fontShelfLife?.let {
            labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.fontNumber.value = it
        }
        res.fontWeight?.let {
            labelTabInfo.value.mainLabelParameters.value.massPosition.value.fontNumber.value = it
        }
        res.fontTare?.let {
            labelTabInfo.value.mainLabelParameters.value.tarePosition.value.fontNumber.value = it
        }
        res.fontPrice?.let {
            labelTabInfo.value.mainLabelParameters.value.pricePosition.value.fontNumber.value = it
        }
        res.fontLabelNumber?.let {
            labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.fontNumber.value = it
        }
        res.fontScalesNumber?.let {
            labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.fontNumber.value = it
        }
        res.fontGroupCode?.let {
            labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.fontNumber.value = it
        }
        res.fontMessage?.let {
            labelTabInfo.value.mainLabelParameters.value.messagePosition.value.fontNumber.value = it
        }
        res.fontCost?.let {
            labelTabInfo.value.mainLabelParameters.value.costPosition.value.fontNumber.value = it
        }
        // The fontInscr values go to the label caption positions, such as labelPackedPosition and
        // labelMassPosition. These are separate from the value positions above, such as
        // massPosition and pricePosition.
        res.fontInscrPackage?.let {
            labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.fontNumber.value = it
        }
        res.fontInscrShelfLife?.let {
            labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.fontNumber.value = it
        }
        res.fontInscrWeight?.let {
            labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.fontNumber.value = it
        }
        res.fontInscrPrice?.let {
            labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.fontNumber.value = it
        }
        res.fontInscrCost?.let {
            labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.fontNumber.value = it
        }
        res.fontPLUNumber?.let {
            labelTabInfo.value.mainLabelParameters.value.pluPosition.value.fontNumber.value = it
        }
        res.fontItemCode?.let {
            labelTabInfo.value.mainLabelParameters.value.codePosition.value.fontNumber.value = it
        }
        res.fontSumCount?.let {
            labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.fontNumber.value = it
        }
        // From here on the targets live in extraLabelParameters rather than mainLabelParameters,
        // so a new field must be added to whichever group owns its position.
        res.fontExpiryDate?.let {
            labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition.value.fontNumber.value = it
        }
        res.fontManufacturedDate?.let {
            labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition.value.fontNumber.value = it
        }
        res.fontBrutto?.let {
            labelTabInfo.value.extraLabelParameters.value.grossWeightPosition.value.fontNumber.value = it
        }
        res.fontNetto?.let {
            labelTabInfo.value.extraLabelParameters.value.netWeightPosition.value.fontNumber.value = it
        }
        res.fontCurrEquiv?.let {
            labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition.value.fontNumber.value = it
        }
        res.fontInscrExpiry?.let {
            labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition.value.fontNumber.value = it
        }
        res.fontInscrManufactured?.let {
            labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition.value.fontNumber.value = it
        }
        res.fontInscrBrutto?.let {
            labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition.value.fontNumber.value = it
        }
        // The five static text fonts map one to one onto text1Position through text5Position.
        res.fontStaticText1?.let {
            labelTabInfo.value.extraLabelParameters.value.text1Position.value.fontNumber.value = it
        }
        res.fontStaticText2?.let {
            labelTabInfo.value.extraLabelParameters.value.text2Position.value.fontNumber.value = it
        }
        res.fontStaticText3?.let {
            labelTabInfo.value.extraLabelParameters.value.text3Position.value.fontNumber.value = it
        }
        res.fontStaticText4?.let {
            labelTabInfo.value.extraLabelParameters.value.text4Position.value.fontNumber.value = it
        }
        res.fontStaticText5?.let {
            labelTabInfo.value.extraLabelParameters.value.text5Position.value.fontNumber.value = it
        }
    }
}
