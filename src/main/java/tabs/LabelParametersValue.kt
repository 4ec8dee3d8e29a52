/*
 * Holds the editable x, y, h and font number of one label parameter as Compose state, tagged with
 * its type. The coordinates start as empty strings and the font number starts at 0.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.LabelParameters

data class LabelParametersValue(
    var x: MutableState<String> = mutableStateOf(""),
    var y: MutableState<String> = mutableStateOf(""),
    var h: MutableState<String> = mutableStateOf(""),
    var fontNumber: MutableState<Int> = mutableStateOf(0),
    var type: LabelParameters
)
