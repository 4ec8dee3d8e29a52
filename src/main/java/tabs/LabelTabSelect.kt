/*
 * Click handler that selects its tab by writing its own index into the shared selected-tab state.
 */
package tabs

import androidx.compose.runtime.MutableState

class LabelTabSelect(
    private val index: Int,
    private val selectedTab: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedTab.value = index
    }
}
