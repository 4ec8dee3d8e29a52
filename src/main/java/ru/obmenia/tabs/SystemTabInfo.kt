package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Fields are Compose state so edits recompose readers; time and date parts stay as text, starting
 * empty.
 */
data class SystemTabInfo (
    var NewPassword: MutableState<String> = mutableStateOf(""),

    var TimeSec: MutableState<String> = mutableStateOf(""),
    var TimeMin: MutableState<String> = mutableStateOf(""),
    var TimeHour: MutableState<String> = mutableStateOf(""),
    var DateDay: MutableState<String> = mutableStateOf(""),
    var DateMonth: MutableState<String> = mutableStateOf(""),
    var DateYear: MutableState<String> = mutableStateOf(""),
    var DateFormat: MutableState<Int> = mutableStateOf(0),
)
