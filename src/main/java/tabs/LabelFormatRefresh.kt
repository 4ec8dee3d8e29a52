/*
 * Reads the layout parameters for one label format from a scale driver and copies them into the
 * label tab's UI state. The function calls getParamsLabel with the driver and the format number
 * the tab currently holds. It stores the decoded error text in the shared connection data. Only
 * when the reply carries the no-errors code does it overwrite the paper length and every element
 * position with the returned numbers as strings. Each target is a nested MutableState, so these
 * writes go into the same state objects the tab reads, and the tab's format must be set before the
 * call.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getParamsLabel

/**
 * All three parameters are MutableState holders; the function reads the driver and labelFormat
 * from them, writes only into labelTabInfo and connectData, and returns nothing.
 */
internal fun refreshLabelFormat(
    driver: MutableState<MertechPrintScalesDriver>,
    labelTabInfo: MutableState<LabelTabInfo>,
    connectData: MutableState<ScaleConnectData>,
) {
    // The format passed is whatever labelFormat holds at this moment, so a caller that changes the
    // format selection and then refreshes gets that format's layout; res carries both the error
    // code and every coordinate field read below.
    val res = getParamsLabel(driver, labelTabInfo.value.labelFormat.value)
    // Save errors text to corresponding field
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.error)
    // Only the no-errors code has a branch and there is no else, so any other code leaves every
    // position field at its earlier value while the error text reports the failure.
    when (res.error) {
        ProtocolErrors.NO_ERRORS.code -> {
            // Assign received values to corresponding UI entities
            labelTabInfo.value.paperLength.value = res.labelLength.toString()
            // From here on each element has an x and a y state, filled from the matching X and Y
            // fields of the same result, x first and then y.
            labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.x.value =
                res.goodsNameXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.y.value =
                res.goodsNameYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.x.value =
                res.shopNameXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.y.value =
                res.shopNameYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.datePosition.value.x.value =
                res.dateXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.datePosition.value.y.value =
                res.dateYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.timePosition.value.x.value =
                res.timeXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.timePosition.value.y.value =
                res.timeYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.x.value =
                res.shelfLifeXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.y.value =
                res.shelfLifeYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.massPosition.value.x.value =
                res.weightXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.massPosition.value.y.value =
                res.weightYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.tarePosition.value.x.value =
                res.tareXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.tarePosition.value.y.value =
                res.tareYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.pricePosition.value.x.value =
                res.priceXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.pricePosition.value.y.value =
                res.priceYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.x.value =
                res.labelNumberXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.y.value =
                res.labelNumberYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.x.value =
                res.scalesNumberXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.y.value =
                res.scalesNumberYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.x.value =
                res.groupCodeXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.y.value =
                res.groupCodeYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.messagePosition.value.x.value =
                res.messageXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.messagePosition.value.y.value =
                res.messageYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.costPosition.value.x.value =
                res.costXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.costPosition.value.y.value =
                res.costYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.ean13Position.value.x.value =
                res.BCXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.ean13Position.value.y.value =
                res.BCYPos.toString()
            // The barcode entry is the only one with a third value, its height, which is taken
            // from BCHeight.
            labelTabInfo.value.mainLabelParameters.value.ean13Position.value.h.value =
                res.BCHeight.toString()
            // The inscription entries for packed, sell-by, mass, price and cost take the inscr
            // fields of the result and are kept apart from the corresponding value positions set
            // above.
            labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.x.value =
                res.inscrPackageXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.y.value =
                res.inscrPackageYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.x.value =
                res.inscrShelfLifeXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.y.value =
                res.inscrShelfLifeYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.x.value =
                res.inscrWeightXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.y.value =
                res.inscrWeightYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.x.value =
                res.inscrPriceXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.y.value =
                res.inscrPriceYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.x.value =
                res.inscrCostXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.y.value =
                res.inscrCostYPos.toString()
            // Both image slots are filled the same way, from the picture1 and picture2
            // coordinates.
            labelTabInfo.value.mainLabelParameters.value.image1Position.value.x.value =
                res.picture1XPos.toString()
            labelTabInfo.value.mainLabelParameters.value.image1Position.value.y.value =
                res.picture1YPos.toString()
            labelTabInfo.value.mainLabelParameters.value.image2Position.value.x.value =
                res.picture2XPos.toString()
            labelTabInfo.value.mainLabelParameters.value.image2Position.value.y.value =
                res.picture2YPos.toString()
            labelTabInfo.value.mainLabelParameters.value.rectUpperLeftCornerPosition.value.x.value =
                res.rectUpPos.toString()
            labelTabInfo.value.mainLabelParameters.value.rectUpperLeftCornerPosition.value.y.value =
                res.rectLeftPos.toString()
            labelTabInfo.value.mainLabelParameters.value.rectLowerRightCornerPosition.value.x.value =
                res.rectBottomPos.toString()
            labelTabInfo.value.mainLabelParameters.value.rectLowerRightCornerPosition.value.y.value =
                res.rectRightPos.toString()
            // The PLU and item code positions follow the same x and y pattern as the text elements
            // above.
            labelTabInfo.value.mainLabelParameters.value.pluPosition.value.x.value =
                res.PLUNumberXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.pluPosition.value.y.value =
                res.PLUNumberYPos.toString()
            labelTabInfo.value.mainLabelParameters.value.codePosition.value.x.value =
                res.itemCodeXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.codePosition.value.y.value =
                res.itemCodeYPos.toString()
            // This is the last pair written and nothing follows the branch, so on success the
            // function ends with every listed field refreshed from the single reply.
            labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.x.value =
                res.sumCountXPos.toString()
            labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.y.value =
                res.sumCountYPos.toString()
        }
    }
}
