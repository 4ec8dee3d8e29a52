/*
 * Click handler for the PLU write menu item. It passes the shared product form, the extended-mode
 * flag, the driver and the connection state to PluRowSetPluDataTask on the IO dispatcher, then
 * closes the menu without waiting for the write.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.ScaleConnectData

internal class PluRowSetPluDataClick(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val productData: MutableState<ProductTabInfo>,
    private val isAdvancedPLU: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>
) : () -> Unit {
    override fun invoke() {
        // Dispatchers.IO keeps the blocking scale exchange off the UI thread.
        scope.launch(Dispatchers.IO) {
            PluRowSetPluDataTask(
                productData,
                isAdvancedPLU,
                driver,
                connectData
            ).run()
        }
        expanded.value = false
    }
}
