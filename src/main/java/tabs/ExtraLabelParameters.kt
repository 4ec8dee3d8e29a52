package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.LabelParameters

/**
 * Holds one observable Compose state per extra label position, each tied to its LabelParameters
 * constant through param; any other LabelParametersValue fields keep their defaults. Defaults run
 * per construction, so every instance gets fresh holders. copy() reuses the same MutableState
 * objects, so writing value on a copy also changes the source. Compose observes only writes to
 * value: assigning a new MutableState to one of these var properties does not notify readers that
 * still hold the old one.
 */
data class ExtraLabelParameters(
    var Image3Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.IMAGE3_POSITION
        )
    ),
    var Image4Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.IMAGE4_POSITION
        )
    ),
    var ExpirationDaysPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.EXPIRATION_DAYS_POSITION
        )
    ),
    var ManufacturingDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.MANUFACTURING_DATE_POSITION
        )
    ),
    var GrossWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.GROSS_WEIGHT_POSITION
        )
    ),
    var NetWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.NET_WEIGHT_POSITION
        )
    ),
    var GrossEquivalentValuePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.GROSS_EQUIVALENT_VALUE_POSITION
        )
    ),
    var LabelExpirationDaysPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.LABEL_EXPIRATION_DAYS_POSITION
        )
    ),
    var LabelManufacturingDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.LABEL_MANUFACTURING_DATE_POSITION
        )
    ),
    var LabelGrossWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.LABEL_GROSS_WEIGHT_POSITION
        )
    ),
    var Text1Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.TEXT1_POSITION
        )
    ),
    var Text2Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.TEXT2_POSITION
        )
    ),
    var Text3Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.TEXT3_POSITION
        )
    ),
    var Text4Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.TEXT4_POSITION
        )
    ),
    var Text5Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            param = LabelParameters.TEXT5_POSITION
        )
    )
)
