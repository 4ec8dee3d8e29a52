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
 * old holder keeps showing the old value. Property names start with a capital letter, so any code
 * that finds these fields by name must use that exact spelling.
 */
data class MainLabelParameters(
    var ItemNamePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.ITEM_NAME_POSITION
        )
    ),
    var StoreNamePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.STORE_NAME_POSITION
        )
    ),
    var DatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.DATE_POSITION
        )
    ),
    var TimePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.TIME_POSITION
        )
    ),
    var ExpirationDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.EXPIRATION_DATE_POSITION
        )
    ),
    var MassPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.MASS_POSITION
        )
    ),
    var TarePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.TARE_POSITION
        )
    ),
    var PricePosition:MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.PRICE_POSITION
        )
    ),
    var LabelNumberPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_NUMBER_POSITION
        )
    ),
    var ScaleNumberPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.SCALE_NUMBER_POSITION
        )
    ),
    var GroupCodePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.GROUP_CODE_POSITION
        )
    ),
    var MessagePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.MESSAGE_POSITION
        )
    ),
    var CostPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.COST_POSITION
        )
    ),
    var EAN13Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.EAN13_POSITION
        )
    ),
    var LabelPackedPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_PACKED_POSITION
        )
    ),
    var LabelSellByPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_SELL_BY_POSITION
        )
    ),
    var LabelMassPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_MASS_POSITION
        )
    ),
    var LabelPricePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_PRICE_POSITION
        )
    ),
    var LabelCostPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.LABEL_COST_POSITION
        )
    ),
    var Image1Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.IMAGE1_POSITION
        )
    ),
    var Image2Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.IMAGE2_POSITION
        )
    ),
    var RectUpperLeftCornerPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.RECT_UPPER_LEFT_CORNER_POSITION
        )
    ),
    var RectLowerRightCornerPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.RECT_LOWER_RIGHT_CORNER_POSITION
        )
    ),
    var PLUPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.PLU_POSITION
        )
    ),
    var CodePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.CODE_POSITION
        )
    ),
    var SumOperationsAmountPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            parameterValue = LabelParameters.SUM_OPERATIONS_AMOUNT_POSITION
        )
    )
)
