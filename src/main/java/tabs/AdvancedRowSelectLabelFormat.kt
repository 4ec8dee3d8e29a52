/*
 * Selection handler for a label format: when invoked, it stores the format's firstCode as the
 * product's label format priority and then closes the menu.
 */
package tabs

import androidx.compose.runtime.MutableState
import ru.obmenia.main.LabelFormatType

class AdvancedRowSelectLabelFormat(
    private val productData: MutableState<ProductTabInfo>,
    private val item: LabelFormatType,
    private val labelFormatPriorityExpanded: MutableState<Boolean>
): () -> Unit {
    override operator fun invoke() {
        productData.value.labelFormatPriority.value = item.firstCode
        labelFormatPriorityExpanded.value = false
    }
}
