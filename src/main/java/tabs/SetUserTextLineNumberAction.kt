/*
 * Dropdown item action that sets the user-text line number in labelTabInfo and closes that menu.
 */
package tabs

import androidx.compose.runtime.MutableState

/**
 * The line number is fixed at construction, so each instance writes only that value.
 */
class SetUserTextLineNumberAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val lineNumber: Int,
    private val userTextStringNumberExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Store the chosen number first, then clear the expanded flag.
        labelTabInfo.value.userTextStringNumber.value = lineNumber
        userTextStringNumberExpanded.value = false
    }
}
