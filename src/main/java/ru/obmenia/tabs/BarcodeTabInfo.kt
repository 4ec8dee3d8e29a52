package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each field is separately observable state; prefix texts start empty, and both selectors start at
 * zero.
 */
data class BarcodeTabInfo(
    var PrefixType: MutableState<Int> = mutableStateOf(0),
    var Structure: MutableState<Int> = mutableStateOf(0),
    var PrefixBCWeightGoods: MutableState<String> = mutableStateOf(""),
    var PrefixBCPieceGoods: MutableState<String> = mutableStateOf(""),
    var PrefixBCTotalLabel: MutableState<String> = mutableStateOf(""),

    )
