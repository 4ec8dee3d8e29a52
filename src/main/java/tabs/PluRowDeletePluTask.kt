/*
 * Deletes one PLU record on the scale and publishes the protocol result text for the connection
 * view to show.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.deletePLUData

internal class PluRowDeletePluTask(
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val productData: MutableState<ProductTabInfo>,
    private val connectData: MutableState<ScaleConnectData>
) {
    suspend fun run() {
        // toInt throws NumberFormatException on an empty or non-numeric PLU field.
        val res = deletePLUData(driver, productData.value.numberPLU.value.toInt())
        connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
    }
}
