package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.main.clearDBProductsAndMessages

/**
 * Clears products and messages through the driver state without using the coroutine receiver.
 */
class ButtonRowClearDatabase(
    private val driver: MutableState<MertechPrintScalesDriver>
): suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        driver.clearDBProductsAndMessages()
    }

}
