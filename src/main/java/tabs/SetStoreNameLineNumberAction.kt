/*
 * Dropdown item action that sets the store-name line number in labelTabInfo and closes that menu.
 */
package tabs

import androidx.compose.runtime.MutableState

/**
 * The line number is fixed at construction, so each instance always writes that one value.
 */
class SetStoreNameLineNumberAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val lineNumber: Int,
    private val storeNameStringNumberExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Store the chosen number first, then clear the expanded flag.
        labelTabInfo.value.storeNameStringNumber.value = lineNumber
        storeNameStringNumberExpanded.value = false
    }
}
