/*
 * Fetches the scale's PLU count through the driver on the IO dispatcher and posts the protocol
 * result text to the connection state. On success, it stores the count as text in the product
 * tab's maxPLU field.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getPLUCount

class MaxPluAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>,
    private val productData: MutableState<ProductTabInfo>
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            val res = getPLUCount(driver)
            connectData.value.commandResults.value =
                ProtocolErrors.getErrorText(res.isError)
            // A failed read leaves the previously shown maxPLU value unchanged.
            if (res.isError == ProtocolErrors.NO_ERRORS.code) {
                productData.value.maxPLU.value = res.iValue.toString()
            }
        }
        // Runs as soon as the coroutine is launched, so the menu closes before the driver replies.
        expanded.value = false
    }
}
