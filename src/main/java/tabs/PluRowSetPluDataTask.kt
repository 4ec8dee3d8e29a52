/*
 * Builds one PLUData record from the product form's text fields and writes it to the scale in
 * either standard or extended form. The protocol result code is then turned into text and stored
 * in the connection state, where the UI reads the outcome. Every value is read from the states
 * when run executes, not when the click happened.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.PLUData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.setPluData
import ru.obmenia.main.setPluDataExtended

internal class PluRowSetPluDataTask(
    private val productData: MutableState<ProductTabInfo>,
    private val isAdvancedPLU: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val connectData: MutableState<ScaleConnectData>
) {
    /**
     * The result is only reported through commandResults, and run returns nothing.
     */
    suspend fun run() {
        // Every numeric field is parsed with an ...OrNull call, so an empty or non-numeric entry
        // is sent as null instead of throwing. Price is sent in hundredths and tare in thousandths,
        // whatever the number of decimals typed: "12.5" becomes 1250, tare "0.5" becomes 500.
        val data = PLUData(
            PLUNumber = productData.value.numberPLU.value.toIntOrNull(),
            itemCode = productData.value.productCode.value.toIntOrNull(),
            nameFirst = productData.value.title1.value,
            nameSecond = productData.value.title2.value,
            price = productData.value.price.value.toBigDecimalOrNull()?.movePointRight(2)?.toInt(),
            shelfLife = productData.value.shelfLife.value.toIntOrNull(),
            tare = productData.value.tare.value.toBigDecimalOrNull()?.movePointRight(3)?.toInt(),
            useGroupCodeAsProp = productData.value.useGroupCodeAsProp.value,
            groupCode = productData.value.groupCode.value.toIntOrNull(),
            manufacturedDateDay = productData.value.manufacturedDateDay.value.toIntOrNull(),
            manufacturedDateMonth = productData.value.manufacturedDateMonth.value.toIntOrNull(),
            manufacturedDateYear = productData.value.manufacturedDateYear.value.toIntOrNull(),
            messageNumber = productData.value.message.value.number.value.toIntOrNull(),
            ROSTEST = productData.value.rostestCode.value,
            labelFormat =
                productData.value.labelFormatPriority.value,
            BCFormat =
                productData.value.barcodePatternPriority.value,
            expiryDateDay = productData.value.expiryDateDay.value.toIntOrNull(),
            expiryDateMonth = productData.value.expiryDateMonth.value.toIntOrNull(),
            expiryDateYear = productData.value.expiryDateYear.value.toIntOrNull(),
        )
        // Both write calls get the same PLUData. isAdvancedPLU alone selects the protocol command,
        // and it is read here, after the record is built.
        val res = if (!isAdvancedPLU.value) setPluData(driver, data) else setPluDataExtended(driver, data)
        // Each run overwrites the previous message, so only the latest command's outcome stays
        // visible.
        connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
    }
}
