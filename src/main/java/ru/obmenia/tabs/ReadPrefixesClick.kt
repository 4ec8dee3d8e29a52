/*
 * Reads the three barcode prefixes from the scale on an IO coroutine. On a success code it copies
 * them as text into the barcode tab state. The result text is published every time, and the menu
 * closes at once.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getParamsPrefixesBarcode

class ReadPrefixesClick(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>,
    private val barcodeTabInfo: MutableState<BarcodeTabInfo>
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            val res = getParamsPrefixesBarcode(driver)
            connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.error)
            // Only a success code overwrites the fields, so a failed read leaves whatever the user
            // typed untouched.
            if (res.error != null && res.error == ProtocolErrors.NO_ERRORS.code) {
                barcodeTabInfo.value.prefixBCWeightGoods.value = res.prefixBCWeightGoods.toString()
                barcodeTabInfo.value.prefixBCPieceGoods.value = res.prefixBCPieceGoods.toString()
                barcodeTabInfo.value.prefixBCTotalLabel.value = res.prefixBCTotalLabel.toString()
            }
        }
        // Runs as soon as launch returns, before the read has finished.
        expanded.value = false
    }
}
