/*
 * Holds Compose state for a new password, time and date parts kept as text, and an integer date
 * format; composables reading them recompose on change.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Text fields start empty and the format starts at 0.
 */
data class SystemTabInfo (
    var newPassword: MutableState<String> = mutableStateOf(""),

    var timeSec: MutableState<String> = mutableStateOf(""),
    var timeMin: MutableState<String> = mutableStateOf(""),
    var timeHour: MutableState<String> = mutableStateOf(""),
    var dateDay: MutableState<String> = mutableStateOf(""),
    var dateMonth: MutableState<String> = mutableStateOf(""),
    var dateYear: MutableState<String> = mutableStateOf(""),
    var dateFormat: MutableState<Int> = mutableStateOf(0),
)
