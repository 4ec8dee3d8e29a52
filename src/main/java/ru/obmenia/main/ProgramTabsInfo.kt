/*
 * Bundles the state of six tabs, each wrapped in a Compose MutableState so composables that read a
 * tab update when its value is replaced.
 */
package ru.obmenia.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.tabs.BarcodeTabInfo
import ru.obmenia.tabs.StateTabInfo
import ru.obmenia.tabs.SystemTabInfo
import tabs.LabelTabInfo
import tabs.ProductTabInfo
import tabs.ScaleTabInfo

/**
 * Each field defaults to a fresh holder around a default tab object; stateTabInfo's holder is
 * fixed, the others can be swapped.
 */
data class ProgramTabsInfo(
    var scaleTabInfo: MutableState<ScaleTabInfo> = mutableStateOf(value = ScaleTabInfo()),
    val stateTabInfo: MutableState<StateTabInfo> = mutableStateOf(value = StateTabInfo()),
    var productTabInfo: MutableState<ProductTabInfo> = mutableStateOf(value = ProductTabInfo()),
    var systemTabInfo: MutableState<SystemTabInfo> = mutableStateOf(value = SystemTabInfo()),
    var barcodeTabInfo: MutableState<BarcodeTabInfo> = mutableStateOf(value = BarcodeTabInfo()),
    var labelTabInfo: MutableState<LabelTabInfo> = mutableStateOf(value = LabelTabInfo())
)
