/*
 * Holds three observable Compose text values for one message, each starting as an empty string.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Because fields are MutableState objects, copy() and equals() work on shared state holders, not
 * their current strings.
 */
data class MessageInfo(
    var number: MutableState<String> = mutableStateOf(""),
    var stringNumber: MutableState<String> = mutableStateOf(""),
    var text: MutableState<String> = mutableStateOf(""),
)
