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
    private val driver: MutableState<MertechPrintScalesDriver?>,
    private val connectData: MutableState<ScaleConnectData>
) {
    suspend fun run() {
        // Every numeric field uses toIntOrNull, so an empty or non-numeric entry is sent as null
        // instead of throwing. Price and tare have their dot stripped before parsing: "12.50"
        // becomes 1250, but "12.5" becomes 125.
        val data = PLUData(
            number = productData.value.numberPLU.value.toIntOrNull(),
            code = productData.value.productCode.value.toIntOrNull(),
            title1 = productData.value.title1.value,
            title2 = productData.value.title2.value,
            price = productData.value.price.value.replace(".", "").toIntOrNull(),
            expirationDate = productData.value.shelfLife.value.toIntOrNull(),
            tara = productData.value.tare.value.replace(".", "").toIntOrNull(),
            isProp = productData.value.useGroupCodeAsProp.value,
            group = productData.value.groupCode.value.toIntOrNull(),
            manufactureDateDay = productData.value.manufacturedDateDay.value.toIntOrNull(),
            manufactureDateMonth = productData.value.manufacturedDateMonth.value.toIntOrNull(),
            manufactureDateYear = productData.value.manufacturedDateYear.value.toIntOrNull(),
            message = productData.value.message.value.number.value.toIntOrNull(),
            rostestCode = productData.value.rostestCode.value,
            labelFormatID =
                productData.value.labelFormatPriority.value,
            barcodeTemplateID =
                productData.value.barcodePatternPriority.value,
            expirationDateDay = productData.value.expiryDateDay.value.toIntOrNull(),
            expirationDateMonth = productData.value.expiryDateMonth.value.toIntOrNull(),
            expirationDateYear = productData.value.expiryDateYear.value.toIntOrNull(),
        )
        // The same PLUData goes to both commands. The advanced-PLU flag alone picks the basic or
        // the extended write.
        val res = if (!isAdvancedPLU.value) setPluData(driver, data) else setPluDataExtended(driver, data)
        // The text for the returned code replaces the previous command result.
        connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
    }
}
