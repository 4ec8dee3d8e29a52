/*
 * Handles a group-code button by launching a coroutine on the IO dispatcher. GET reads the usage
 * setting from the scale into the product data. SEND writes the product's current setting to the
 * scale. Both write the protocol result text to the result line.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.AssignGroupCodeButton
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getUsingGroupCode
import ru.obmenia.main.setUsingGroupCode

class GroupCodeRowUsingCode(
    private val coroutineScope: CoroutineScope,
    private val groupCodeButtonExpanded: MutableState<Boolean>,
    private val item: AssignGroupCodeButton,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>,
    private val productData: MutableState<ProductTabInfo>
): () -> Unit {

    override operator fun invoke() {
        // Driver calls run on the IO dispatcher, off the thread that invokes this handler.
        coroutineScope.launch(Dispatchers.IO) {
            when (item) {
                AssignGroupCodeButton.GET ->
                    getUsingGroupCode(driver).let { res ->
                        connectData.value.commandResults.value =
                            ProtocolErrors.getErrorText(res.isError)
                        // Only apply the value read from the scale when the command succeeded
                        if (res.isError == ProtocolErrors.NO_ERRORS.code)
                            productData.value.useGroupCodeAsProp.value = res.iValue
                    }
                // The value sent is read when the coroutine runs, not when the button was pressed.
                AssignGroupCodeButton.SEND ->
                    connectData.value.commandResults.value =
                        ProtocolErrors.getErrorText(
                            setUsingGroupCode(driver, productData.value.useGroupCodeAsProp.value)
                        )
                else -> {}
            }
        }
        // This runs as soon as launch returns, so the menu closes before the scale replies.
        groupCodeButtonExpanded.value = false
    }

}
