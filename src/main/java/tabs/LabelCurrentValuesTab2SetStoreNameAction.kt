package tabs

import androidx.compose.runtime.MutableState

class LabelCurrentValuesTab2SetStoreNameAction(
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val i: Int,
    private val storeNameStringNumberExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Store the chosen number first, then clear the expanded flag.
        labelTabInfo.value.storeNameStringNumber.value = i
        storeNameStringNumberExpanded.value = false
    }
}
