/*
 * Holds the scale's identification strings as separate observable states. Each one starts empty
 * until the connection code fills it in.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ScaleInfo(
    var obmeniaVersion: MutableState<String> = mutableStateOf(""),
    var scaleVersion: MutableState<String> = mutableStateOf(""),
    var scaleModel: MutableState<String> = mutableStateOf(""),
    var serialNumber: MutableState<String> = mutableStateOf(""),
    var config: MutableState<String> = mutableStateOf("")
)
