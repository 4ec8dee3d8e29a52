package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * copy() reuses the same state holders, so edits reach both instances.
 */
data class MessageInfo(
    var Number: MutableState<String> = mutableStateOf(""),
    var String: MutableState<String> = mutableStateOf(""),
    var Text: MutableState<String> = mutableStateOf(""),
)
