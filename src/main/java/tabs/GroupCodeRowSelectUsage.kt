/*
 * Selection handler that stores the chosen index as the product's group-code usage and then closes
 * the menu.
 */
package tabs

import androidx.compose.runtime.MutableState

class GroupCodeRowSelectUsage(
    private val productData: MutableState<ProductTabInfo>,
    private val index: Int,
    private val groupCodeExpanded: MutableState<Boolean>
): () -> Unit {
    override operator fun invoke() {
        productData.value.useGroupCodeAsProp.value = index
        groupCodeExpanded.value = false
    }
}
