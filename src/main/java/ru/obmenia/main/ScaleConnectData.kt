/*
 * Holds one scale's connection settings and live status as Compose mutable states, so UI that
 * reads a field recomposes when it changes; every field starts empty, false or 0.
 */
package ru.obmenia.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Being a data class, copy() hands the same MutableState objects to the new instance.
 */
data class ScaleConnectData (
    var address: MutableState<String> = mutableStateOf(""),
    var port: MutableState<String> = mutableStateOf(""),
    var adminPassword: MutableState<String> = mutableStateOf(""),
    var userPassword: MutableState<String> = mutableStateOf(""),
    var isConnected: MutableState<Boolean> = mutableStateOf(false),
    var commandResults: MutableState<String> = mutableStateOf(""),
    var connectedDataTaked: MutableState<Boolean> = mutableStateOf(false),
    var progress: MutableState<Float> = mutableStateOf(0f) // ход "Удалить все сообщения", от 0 до 1

)
