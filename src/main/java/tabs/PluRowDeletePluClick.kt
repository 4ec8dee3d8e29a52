/*
 * Click handler for the PLU delete menu item. It hands the deletion to PluRowDeletePluTask on the
 * IO dispatcher in the given scope, then closes the menu.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.ScaleConnectData

internal class PluRowDeletePluClick(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val productData: MutableState<ProductTabInfo>,
    private val connectData: MutableState<ScaleConnectData>
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            PluRowDeletePluTask(
                driver,
                productData,
                connectData
            ).run()
        }
        // This runs right after launch returns, so the menu closes before the scale answers.
        expanded.value = false
    }
}
