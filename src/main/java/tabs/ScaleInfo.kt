package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each field is its own MutableState, so Compose redraws on each change. All fields start empty.
 */
data class ScaleInfo(
    var OBMENIA_VERSION: MutableState<String> = mutableStateOf(""),
    var SCALE_VERSION: MutableState<String> = mutableStateOf(""),
    var SCALE_MODEL: MutableState<String> = mutableStateOf(""),
    var SERIAL_NUMBER: MutableState<String> = mutableStateOf(""),
    var CONFIG: MutableState<String> = mutableStateOf("")
)
