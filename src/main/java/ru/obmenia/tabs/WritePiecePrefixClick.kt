/*
 * Sends the piece goods prefix typed in the barcode tab to the scale on an IO coroutine, then
 * shows the protocol result text in the connection state. The dropdown closes immediately, without
 * waiting for the write.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.PrefixData
import ru.obmenia.main.Prefixes
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.setParamPrefixBarcode

class WritePiecePrefixClick(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val barcodeTabInfo: MutableState<BarcodeTabInfo>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>,
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            // Only the piece field is set. toIntOrNull gives 25 for "25" but null for empty,
            // non-numeric or Int-overflowing text such as "99999999999".
            val pref = PrefixData(
                prefixType = Prefixes.PIECE.code,
                prefixBCPieceGoods = barcodeTabInfo.value.prefixBCPieceGoods.value.toIntOrNull()
            )
            val res = setParamPrefixBarcode(driver, pref)
            connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
        }

        expanded.value = false
    }
}
