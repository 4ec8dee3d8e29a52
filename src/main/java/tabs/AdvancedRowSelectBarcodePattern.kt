package tabs

import androidx.compose.runtime.MutableState

class AdvancedRowSelectBarcodePattern(
    private val productData: MutableState<ProductTabInfo>,
    private val code: Int,
    private val barcodePatternPriorityExpanded: MutableState<Boolean>
): () -> Unit {
    /**
     * Stores the chosen type's ShtrihBarcodeType code as the barcode priority, then closes the menu.
     */
    override operator fun invoke() {
        productData.value.barcodePatternPriority.value = code
        barcodePatternPriorityExpanded.value = false
    }
}
