/*
 * Reads from the scale, on an IO coroutine, the PLU number stored for the product code typed in
 * the tab. It then posts the protocol result text and, only on success, writes that number into
 * the tab's PLU field.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getPluByCode

class PluByCodeAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val productData: MutableState<ProductTabInfo>,
    private val connectData: MutableState<ScaleConnectData>
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            val iresult =
                getPluByCode(
                    driver,
                    productData.value.productCode.value.toInt()
                )
            connectData.value.commandResults.value =
                ProtocolErrors.getErrorText(iresult.isError)
            if (iresult.isError == ProtocolErrors.NO_ERRORS.code)
                productData.value.numberPLU.value = iresult.iValue.toString()

        }
        // Runs right after launching, so the menu closes without waiting for the lookup to finish.
        expanded.value = false
    }
}
