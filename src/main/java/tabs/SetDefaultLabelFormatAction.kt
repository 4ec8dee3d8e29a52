/*
 * Dropdown item action that writes the chosen format's secondCode, as text, into
 * defaultLabelFormat and then closes the menu.
 */
package tabs

import androidx.compose.runtime.MutableState
import ru.obmenia.main.LabelFormatType

class SetDefaultLabelFormatAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val item: LabelFormatType,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Stored as text, while SetLabelFormatAction stores the same secondCode
        // unconverted.
        labelTabInfo.value.defaultLabelFormat.value = item.secondCode.toString()
        // Clearing the shared expanded flag hides the dropdown that offered this item.
        expanded.value = false
    }
}
