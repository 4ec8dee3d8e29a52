package tabs

import androidx.compose.runtime.MutableState

class AdvancedRowSelectBarcodePattern(
    private val productData: MutableState<ProductTabInfo>,
    private val index: Int,
    private val barcodePatternPriorityExpanded: MutableState<Boolean>
): () -> Unit {
    /**
     * Stores the menu position, not a code, as the barcode priority, then closes the menu.
     */
    override operator fun invoke() {
        productData.value.barcodePatternPriority.value = index
        barcodePatternPriorityExpanded.value = false
    }
}
