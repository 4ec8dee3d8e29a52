package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.LabelParameters

/**
 * Holds one Compose state holder per label position, each built with its own LabelParameters
 * constant. Default arguments are evaluated on every construction, so each new instance gets fresh
 * holders and no state is shared between instances. copy() is shallow, though: a copy reuses the
 * same MutableState objects, so setting .value through the copy also changes the original. Only
 * writes to .value are observed by Compose and trigger recomposition of readers. Assigning a new
 * MutableState to one of these var properties is a plain field write, so UI already holding the
 * old holder keeps showing the old value.
 */
data class MainLabelParameters(
    var itemNamePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.ITEM_NAME_POSITION
        )
    ),
    var storeNamePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.STORE_NAME_POSITION
        )
    ),
    var datePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.DATE_POSITION
        )
    ),
    var timePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TIME_POSITION
        )
    ),
    var expirationDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.EXPIRATION_DATE_POSITION
        )
    ),
    var massPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.MASS_POSITION
        )
    ),
    var tarePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TARE_POSITION
        )
    ),
    var pricePosition:MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.PRICE_POSITION
        )
    ),
    var labelNumberPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_NUMBER_POSITION
        )
    ),
    var scaleNumberPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.SCALE_NUMBER_POSITION
        )
    ),
    var groupCodePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.GROUP_CODE_POSITION
        )
    ),
    var messagePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.MESSAGE_POSITION
        )
    ),
    var costPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.COST_POSITION
        )
    ),
    var ean13Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.EAN13_POSITION
        )
    ),
    var labelPackedPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_PACKED_POSITION
        )
    ),
    var labelSellByPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_SELL_BY_POSITION
        )
    ),
    var labelMassPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_MASS_POSITION
        )
    ),
    var labelPricePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_PRICE_POSITION
        )
    ),
    var labelCostPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_COST_POSITION
        )
    ),
    var image1Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.IMAGE1_POSITION
        )
    ),
    var image2Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.IMAGE2_POSITION
        )
    ),
    var rectUpperLeftCornerPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.RECT_UPPER_LEFT_CORNER_POSITION
        )
    ),
    var rectLowerRightCornerPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.RECT_LOWER_RIGHT_CORNER_POSITION
        )
    ),
    var pluPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.PLU_POSITION
        )
    ),
    var codePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.CODE_POSITION
        )
    ),
    var sumOperationsAmountPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.SUM_OPERATIONS_AMOUNT_POSITION
        )
    )
)
