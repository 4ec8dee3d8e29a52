package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.LabelParameters

/**
 * Holds one observable Compose state per extra label position, each tied to its LabelParameters
 * constant through type; any other LabelParametersValue fields keep their defaults. Defaults run
 * per construction, so every instance gets fresh holders. copy() reuses the same MutableState
 * objects, so writing value on a copy also changes the source. Compose observes only writes to
 * value: assigning a new MutableState to one of these var properties does not notify readers that
 * still hold the old one.
 */
data class ExtraLabelParameters(
    var image3Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.IMAGE3_POSITION
        )
    ),
    var image4Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.IMAGE4_POSITION
        )
    ),
    var expirationDaysPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.EXPIRATION_DAYS_POSITION
        )
    ),
    var manufacturingDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.MANUFACTURING_DATE_POSITION
        )
    ),
    var grossWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.GROSS_WEIGHT_POSITION
        )
    ),
    var netWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.NET_WEIGHT_POSITION
        )
    ),
    var grossEquivalentValuePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.GROSS_EQUIVALENT_VALUE_POSITION
        )
    ),
    var labelExpirationDaysPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_EXPIRATION_DAYS_POSITION
        )
    ),
    var labelManufacturingDatePosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_MANUFACTURING_DATE_POSITION
        )
    ),
    var labelGrossWeightPosition: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.LABEL_GROSS_WEIGHT_POSITION
        )
    ),
    var text1Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TEXT1_POSITION
        )
    ),
    var text2Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TEXT2_POSITION
        )
    ),
    var text3Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TEXT3_POSITION
        )
    ),
    var text4Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TEXT4_POSITION
        )
    ),
    var text5Position: MutableState<LabelParametersValue> = mutableStateOf(
        LabelParametersValue(
            type = LabelParameters.TEXT5_POSITION
        )
    )
)
