package tabs

import androidx.compose.runtime.MutableState

class LabelCurrentValuesTab3SetUserTextAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val i: Int,
    private val userTextStringNumberExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Store the chosen number first, then clear the expanded flag.
        labelTabInfo.value.userTextStringNumber.value = i
        userTextStringNumberExpanded.value = false
    }
}
