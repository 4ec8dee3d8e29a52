/*
 * Collects the label layout typed into the tab's observable state, turns each entry into a
 * nullable integer and packs them into a LabelParams object. That object goes, together with the
 * chosen label format, to setParamsLabel, which uses the driver to send it to the scale. The
 * numeric result is turned into readable text by ProtocolErrors and stored in the connection
 * state's commandResults, where anything observing that state can show it. Every value is read
 * once from the current state at call time, so later edits to the fields do not affect a send
 * already made.
 */
package tabs

import androidx.compose.runtime.MutableState

import driver.MertechPrintScalesDriver

import ru.obmenia.main.LabelParams
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.setParamsLabel

/**
 * Receives the MutableState holders rather than their values, so the driver state itself is handed
 * on to setParamsLabel and the status text can be written back into connectData for observers to
 * see.
 */
fun setLabelParams(
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>,
    connectData: MutableState<ScaleConnectData>,
) {
    // Arguments are positional and all nullable Ints, so their order must match the LabelParams
    // constructor exactly; swapping two lines compiles fine but sends values to the wrong fields.
    // The first value is the paper length, then each element follows as an x,y pair, and the
    // EAN-13 element also carries a third value, h. Each conversion uses toIntOrNull, so bad text
    // becomes null instead of throwing: "12" gives 12, "-3" gives -3, while "", "12a", " 5" (it
    // does not trim spaces) and "99999999999" (beyond Int range) all give null.
    val params = LabelParams(
        labelTabInfo.value.paperLength.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.itemNamePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.storeNamePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.datePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.datePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.timePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.timePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.expirationDatePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.massPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.massPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.tarePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.tarePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.pricePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.pricePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelNumberPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.groupCodePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.messagePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.messagePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.costPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.costPosition.value.y.value.toIntOrNull(),
        // the EAN-13 position is passed as x, then y
        labelTabInfo.value.mainLabelParameters.value.ean13Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.ean13Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.ean13Position.value.h.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelPackedPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelSellByPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelMassPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelPricePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.labelCostPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.image1Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.image1Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.image2Position.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.image2Position.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.rectUpperLeftCornerPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.rectUpperLeftCornerPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.rectLowerRightCornerPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.rectLowerRightCornerPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.pluPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.pluPosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.codePosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.codePosition.value.y.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.x.value.toIntOrNull(),
        labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition.value.y.value.toIntOrNull()
    )

    // The label format is passed as its current value, unlike the driver, and res is the result
    // code that the next line turns into text.
    val res = setParamsLabel(driver, labelTabInfo.value.labelFormat.value, params)
    // The result text is written whether the call succeeded or failed. Assigning the nested
    // state's value is what lets observers of commandResults pick up the new status.
    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
}
