/*
 * Closes the prefix type dropdown and stores the chosen item's code in the shared barcode tab
 * state, with no device call.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import ru.obmenia.main.PrefixType

class SelectPrefixTypeClick(
    private val prefixTypeExpanded: MutableState<Boolean>,
    private val barcodeTabInfo: MutableState<BarcodeTabInfo>,
    private val item: PrefixType,
) : () -> Unit {
    override fun invoke() {
        prefixTypeExpanded.value = false
        barcodeTabInfo.value.prefixType.value = item.code
    }
}
