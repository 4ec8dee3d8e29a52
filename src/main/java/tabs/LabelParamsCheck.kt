/*
 * Checks whether the label layout settings are complete. Each of the two functions reads a
 * MutableState holding a parameter object, walks its position entries, and returns true only if
 * every listed x and y string is non-empty; the EAN-13 entry in the main set must also have a
 * non-empty h. The two checks are independent and share no state, so they can be called in any
 * order, and the caller combines their results. Neither function writes to the state it receives.
 * Each only reads nested .value properties, so calling them does not change the parameter objects.
 */
package tabs

import androidx.compose.runtime.MutableState

// Reports whether every coordinate field of the main label parameters is filled in (none is empty).
fun checkFillingMainLabelParam(mainLabelParameters: MutableState<MainLabelParameters>): Boolean {

    // The chained && short-circuits. The result is false as soon as the first empty string is met,
    // and later fields are not read: if itemNamePosition.x is "", the function returns false
    // without looking at storeNamePosition. Only exact emptiness is tested, so " " or "abc" counts
    // as filled, and this function does not check that values are numeric. The EAN-13 entry is the
    // only one here whose h field is also required, so x="10", y="20", h="" gives false. A
    // position added to MainLabelParameters is not checked until a matching pair of lines is added
    // here.
    return (

                    mainLabelParameters.value.itemNamePosition.value.x.value != "" &&
                    mainLabelParameters.value.itemNamePosition.value.y.value != "" &&

                    mainLabelParameters.value.itemNamePosition.value.x.value != "" &&
                    mainLabelParameters.value.itemNamePosition.value.y.value != "" &&

                    mainLabelParameters.value.storeNamePosition.value.x.value != "" &&
                    mainLabelParameters.value.storeNamePosition.value.y.value != "" &&

                    mainLabelParameters.value.datePosition.value.x.value != "" &&
                    mainLabelParameters.value.datePosition.value.y.value != "" &&

                    mainLabelParameters.value.timePosition.value.x.value != "" &&
                    mainLabelParameters.value.timePosition.value.y.value != "" &&

                    mainLabelParameters.value.expirationDatePosition.value.x.value != "" &&
                    mainLabelParameters.value.expirationDatePosition.value.y.value != "" &&

                    mainLabelParameters.value.massPosition.value.x.value != "" &&
                    mainLabelParameters.value.massPosition.value.y.value != "" &&

                    mainLabelParameters.value.tarePosition.value.x.value != "" &&
                    mainLabelParameters.value.tarePosition.value.y.value != "" &&

                    mainLabelParameters.value.pricePosition.value.x.value != "" &&
                    mainLabelParameters.value.pricePosition.value.y.value != "" &&

                    mainLabelParameters.value.scaleNumberPosition.value.x.value != "" &&
                    mainLabelParameters.value.scaleNumberPosition.value.y.value != "" &&

                    mainLabelParameters.value.labelNumberPosition.value.x.value != "" &&
                    mainLabelParameters.value.labelNumberPosition.value.y.value != "" &&

                    mainLabelParameters.value.groupCodePosition.value.x.value != "" &&
                    mainLabelParameters.value.groupCodePosition.value.y.value != "" &&

                    mainLabelParameters.value.messagePosition.value.x.value != "" &&
                    mainLabelParameters.value.messagePosition.value.y.value != "" &&

                    mainLabelParameters.value.costPosition.value.x.value != "" &&
                    mainLabelParameters.value.costPosition.value.y.value != "" &&

                    mainLabelParameters.value.ean13Position.value.x.value != "" &&
                    mainLabelParameters.value.ean13Position.value.y.value != "" &&
                    mainLabelParameters.value.ean13Position.value.h.value != "" &&

                    mainLabelParameters.value.labelPackedPosition.value.x.value != "" &&
                    mainLabelParameters.value.labelPackedPosition.value.y.value != "" &&

                    mainLabelParameters.value.labelSellByPosition.value.x.value != "" &&
                    mainLabelParameters.value.labelSellByPosition.value.y.value != "" &&

                    mainLabelParameters.value.labelMassPosition.value.x.value != "" &&
                    mainLabelParameters.value.labelMassPosition.value.y.value != "" &&

                    mainLabelParameters.value.labelPricePosition.value.x.value != "" &&
                    mainLabelParameters.value.labelPricePosition.value.y.value != "" &&

                    mainLabelParameters.value.labelCostPosition.value.x.value != "" &&
                    mainLabelParameters.value.labelCostPosition.value.y.value != "" &&

                    mainLabelParameters.value.image1Position.value.x.value != "" &&
                    mainLabelParameters.value.image1Position.value.y.value != "" &&

                    mainLabelParameters.value.image2Position.value.x.value != "" &&
                    mainLabelParameters.value.image2Position.value.y.value != "" &&

                    mainLabelParameters.value.rectUpperLeftCornerPosition.value.x.value != "" &&
                    mainLabelParameters.value.rectUpperLeftCornerPosition.value.y.value != "" &&

                    mainLabelParameters.value.rectLowerRightCornerPosition.value.x.value != "" &&
                    mainLabelParameters.value.rectLowerRightCornerPosition.value.y.value != "" &&

                    mainLabelParameters.value.pluPosition.value.x.value != "" &&
                    mainLabelParameters.value.pluPosition.value.y.value != "" &&

                    mainLabelParameters.value.codePosition.value.x.value != "" &&
                    mainLabelParameters.value.codePosition.value.y.value != "" &&

                    mainLabelParameters.value.sumOperationsAmountPosition.value.x.value != "" &&
                    mainLabelParameters.value.sumOperationsAmountPosition.value.y.value != ""

                )


}


// Reports whether every coordinate field of the extra label parameters is filled in (none is empty).
fun checkFillingExtraLabelParam(extraLabelParameters: MutableState<ExtraLabelParameters>): Boolean {

    // Works the same way as the main check, but over the extra parameters. The && chain stops at
    // the first empty x or y and returns false, and it returns true only when every listed pair is
    // non-empty. No h field is checked here, unlike the EAN-13 entry of the main check. For
    // example, text5Position with x="5" and y="" makes the whole result false even if all earlier
    // fields are filled. Because each access goes through MutableState.value, calling this from a
    // composable reads the states it reaches, so Compose recomposes the caller when any of those
    // read states changes.
    return (
            extraLabelParameters.value.image3Position.value.x.value != "" &&
            extraLabelParameters.value.image3Position.value.y.value != "" &&

            extraLabelParameters.value.image4Position.value.x.value != "" &&
            extraLabelParameters.value.image4Position.value.y.value != "" &&

            extraLabelParameters.value.expirationDaysPosition.value.x.value != "" &&
            extraLabelParameters.value.expirationDaysPosition.value.y.value != "" &&

            extraLabelParameters.value.manufacturingDatePosition.value.x.value != "" &&
            extraLabelParameters.value.manufacturingDatePosition.value.y.value != "" &&

            extraLabelParameters.value.grossWeightPosition.value.x.value != "" &&
            extraLabelParameters.value.grossWeightPosition.value.y.value != "" &&

            extraLabelParameters.value.netWeightPosition.value.x.value != "" &&
            extraLabelParameters.value.netWeightPosition.value.y.value != "" &&

            extraLabelParameters.value.grossEquivalentValuePosition.value.x.value != "" &&
            extraLabelParameters.value.grossEquivalentValuePosition.value.y.value != "" &&

            extraLabelParameters.value.labelExpirationDaysPosition.value.x.value != "" &&
            extraLabelParameters.value.labelExpirationDaysPosition.value.y.value != "" &&

            extraLabelParameters.value.labelManufacturingDatePosition.value.x.value != "" &&
            extraLabelParameters.value.labelManufacturingDatePosition.value.y.value != "" &&

            extraLabelParameters.value.labelGrossWeightPosition.value.x.value != "" &&
            extraLabelParameters.value.labelGrossWeightPosition.value.y.value != "" &&

            extraLabelParameters.value.text1Position.value.x.value != "" &&
            extraLabelParameters.value.text1Position.value.y.value != "" &&

            extraLabelParameters.value.text2Position.value.x.value != "" &&
            extraLabelParameters.value.text2Position.value.y.value != "" &&

            extraLabelParameters.value.text3Position.value.x.value != "" &&
            extraLabelParameters.value.text3Position.value.y.value != "" &&

            extraLabelParameters.value.text4Position.value.x.value != "" &&
            extraLabelParameters.value.text4Position.value.y.value != "" &&

            extraLabelParameters.value.text5Position.value.x.value != "" &&
            extraLabelParameters.value.text5Position.value.y.value != ""
            )

}
