/*
 * Groups the barcode tab's settings, each in its own Compose state, so a change to one field
 * recomposes only the code that reads it.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * structure stores a ShtrihBarcodeType code, which StructureItemSelect writes; both integers start
 * at 0 and the three prefixes start empty.
 */
data class BarcodeTabInfo(
    var prefixType: MutableState<Int> = mutableStateOf(0),
    var structure: MutableState<Int> = mutableStateOf(0),
    var prefixBCWeightGoods: MutableState<String> = mutableStateOf(""),
    var prefixBCPieceGoods: MutableState<String> = mutableStateOf(""),
    var prefixBCTotalLabel: MutableState<String> = mutableStateOf(""),

    )
