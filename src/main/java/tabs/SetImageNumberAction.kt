/*
 * Dropdown item action that sets labelTabInfo's imageNumber to a fixed index and then closes the
 * image-number menu.
 */
package tabs

import androidx.compose.runtime.MutableState

class SetImageNumberAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val index: Int,
    private val imageNumberExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Writes the inner imageNumber state; labelTabInfo.value stays the same object.
        labelTabInfo.value.imageNumber.value = index
        // Clearing this flag hides the menu that holds the item.
        imageNumberExpanded.value = false
    }
}
