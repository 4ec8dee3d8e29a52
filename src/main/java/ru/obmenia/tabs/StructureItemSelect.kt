/*
 * Selection handler for a barcode structure entry: it closes the expanded menu, then records the
 * chosen type's code.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import ru.obmenia.main.ShtrihBarcodeType

class StructureItemSelect(
    val barcodeStructureExpanded: MutableState<Boolean>,
    val barcodeTabInfo: MutableState<BarcodeTabInfo>,
    private val item: ShtrihBarcodeType
) : () -> Unit {
    override fun invoke() {
        barcodeStructureExpanded.value = false
        // Mutates the inner structure state in place, so barcodeTabInfo keeps the same
        // BarcodeTabInfo instance and only readers of structure recompose.
        barcodeTabInfo.value.structure.value = item.code
    }
}
