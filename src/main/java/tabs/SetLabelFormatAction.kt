/*
 * Dropdown item action that stores the chosen format's secondCode in labelFormat and closes the
 * label-format menu.
 */
package tabs

import androidx.compose.runtime.MutableState
import ru.obmenia.main.LabelFormatType

class SetLabelFormatAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val item: LabelFormatType,
    private val labelFormatExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Keeps secondCode unconverted, unlike SetDefaultLabelFormatAction, which
        // stores it as text.
        labelTabInfo.value.labelFormat.value = item.secondCode
        // Clearing the shared flag hides the dropdown that offered this format.
        labelFormatExpanded.value = false
    }
}
