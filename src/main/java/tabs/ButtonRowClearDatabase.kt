package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.clearDBProductsAndMessages

/**
 * Clears products and messages through the driver state without using the coroutine receiver,
 * and shows the result code in the result line.
 */
fun ButtonRowClearDatabase(
    driver: MutableState<MertechPrintScalesDriver>,
    connectData: MutableState<ScaleConnectData>
): suspend CoroutineScope.() -> Unit = {
        connectData.value.commandResults.value = ProtocolErrors.getErrorText(clearDBProductsAndMessages(driver))
}
