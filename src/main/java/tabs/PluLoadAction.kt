/*
 * Fills the product tab from a PLU record read from the scale, on an IO coroutine, using the PLU
 * number typed in the tab. The advanced flag picks the basic or the extended read; the extended
 * one also brings label and barcode formats and several dates. The result text is always posted,
 * but tab fields change only when the error code equals the no-error code. Integer price and tare
 * become decimal strings by left-padding with zeros and splitting off the last digits.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.AssignGroupCode
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getPluData
import ru.obmenia.main.getPluDataExtended

class PluLoadAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val isAdvancedPLU: MutableState<Boolean>,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val productData: MutableState<ProductTabInfo>,
    private val connectData: MutableState<ScaleConnectData>
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            // The flag is read once inside the coroutine, so toggling it after launch does not
            // change which read runs.
            if (!isAdvancedPLU.value) {
                // The PLU number text must parse as an Int; toInt throws otherwise and nothing
                // below runs.
                val pluData = getPluData(driver, productData.value.numberPLU.value.toInt())
                connectData.value.commandResults.value =
                    ProtocolErrors.getErrorText(pluData.error)
                if (pluData.error == ProtocolErrors.NO_ERRORS.code) {
                    productData.value.productCode.value = pluData.itemCode.toString()
                    productData.value.title1.value = pluData.nameFirst
                    productData.value.title2.value = pluData.nameSecond
                    // Price comes in hundredths: pad with zeros and insert the decimal point
                    var digits = pluData.price.toString()
                    // Example: price 5 becomes 005 and then 0.05; 1234 needs no padding and
                    // becomes 12.34, and the padding guarantees at least one digit before the
                    // point.
                    while (digits.length < 3) digits = "0$digits"
                    productData.value.price.value = digits.substring(
                        0, digits.length - 2
                    ) + "." + digits.substring(digits.length - 2, digits.length)
                    productData.value.shelfLife.value = pluData.shelfLife.toString()
                    // Tare comes in thousandths: pad with zeros and insert the decimal point
                    digits = pluData.tare.toString()
                    // Example: tare 75 becomes 0075 and then 0.075; 2500 needs no padding and
                    // becomes 2.500.
                    while (digits.length < 4) digits = "0$digits"
                    productData.value.tare.value = digits.substring(
                        0, digits.length - 3
                    ) + "." + digits.substring(digits.length - 3, digits.length)
                    productData.value.groupCode.value = pluData.groupCode.toString()
                    productData.value.message.value.number.value =
                        pluData.messageNumber.toString()
                    productData.value.rostestCode.value = pluData.ROSTEST
                }
            } else {
                val pluData = getPluDataExtended(driver, productData.value.numberPLU.value.toInt())
                connectData.value.commandResults.value =
                    ProtocolErrors.getErrorText(pluData.error)
                if (pluData.error == ProtocolErrors.NO_ERRORS.code) {
                    productData.value.productCode.value = pluData.itemCode.toString()
                    productData.value.title1.value = pluData.nameFirst
                    productData.value.title2.value = pluData.nameSecond
                    var digits = pluData.price.toString()
                    // Pads to at least three digits before splitting off two decimals, as above.
                    while (digits.length < 3) digits = "0$digits"
                    productData.value.price.value = digits.substring(
                        0, digits.length - 2
                    ) + "." + digits.substring(digits.length - 2, digits.length)
                    // Both format values must be non-null here, else the coroutine stops with an
                    // exception and the fields below keep their previous text.
                    productData.value.labelFormatPriority.value = pluData.labelFormat!!
                    productData.value.barcodePatternPriority.value = pluData.BCFormat!!
                    productData.value.shelfLife.value = pluData.shelfLife.toString()
                    digits = pluData.tare.toString()
                    // Pads to at least four digits before splitting off three decimals, as above.
                    while (digits.length < 4) digits = "0$digits"
                    productData.value.tare.value = digits.substring(
                        0, digits.length - 3
                    ) + "." + digits.substring(digits.length - 3, digits.length)
                    // When the scale sends no flag, the tab's current setting stays and decides
                    // the branch below.
                    if (pluData.useGroupCodeAsProp != null)
                        productData.value.useGroupCodeAsProp.value = pluData.useGroupCodeAsProp
                    // Only one of group code or manufacture date is filled; the fields of the
                    // other keep whatever the tab already held.
                    if (productData.value.useGroupCodeAsProp.value == AssignGroupCode.GROUP_CODE.code)
                        productData.value.groupCode.value = pluData.groupCode.toString()
                    else {
                        productData.value.manufacturedDateDay.value =
                            pluData.manufacturedDateDay.toString()
                        productData.value.manufacturedDateMonth.value =
                            pluData.manufacturedDateMonth.toString()
                        productData.value.manufacturedDateYear.value =
                            pluData.manufacturedDateYear.toString()
                    }
                    productData.value.message.value.number.value = pluData.messageNumber.toString()
                    productData.value.rostestCode.value = pluData.ROSTEST
                    // Unlike group code and manufacture date, expiry date is copied whichever way
                    // the group-code flag is set.
                    productData.value.expiryDateDay.value = pluData.expiryDateDay.toString()
                    productData.value.expiryDateMonth.value = pluData.expiryDateMonth.toString()
                    productData.value.expiryDateYear.value = pluData.expiryDateYear.toString()
                }
            }
        }
        // Set on the calling thread right after launching, so the menu closes before the read
        // completes.
        expanded.value = false
    }
}
