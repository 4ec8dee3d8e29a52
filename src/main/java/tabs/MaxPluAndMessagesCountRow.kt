/*
 * Shows the scale's max PLU and message count as read-only fields beside a menu of scale
 * operations, all driven by the shared productData and connectData states. Each menu item launches
 * its driver work in scope on Dispatchers.IO and closes the menu at once, without waiting for that
 * work to end. Results come back through driver callbacks that write productData fields and the
 * error text in connectData.commandResults, and the fields recompose from those states. Every item
 * reads connectData.isConnected, so the whole menu greys out while the scale is disconnected.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.elements.menuButton
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData

// Row with the max PLU field, the messages count field and a menu button
// for resetting to default messages or removing all messages.
@Composable
fun maxPLUAndMessagesCountRow(scope: CoroutineScope, connectData: MutableState<ScaleConnectData>, productData: MutableState<ProductTabInfo>, driver: MutableState<MertechPrintScalesDriver>) {

    // The row has a fixed height of 56 dp with 10 dp of padding below it, and the two fields split
    // the width left by the 80 dp menu column equally through weight(1f).
    Row(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Disabled, so the user cannot edit it; the value comes only from driver reads and the
        // menu actions.
        TextField(
            modifier = Modifier.weight(1f),
            value = productData.value.maxPLU.value,
            onValueChange = { text ->
                productData.value.maxPLU.value = text
            },
            enabled = false,
            label = ProductMessageCaptions.maxPluLabel,
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number
            ),
            shape = RoundedCornerShape(0.dp,0.dp,0.dp,0.dp)
        )

        // Disabled like max PLU; it shows the count last read from or written to the scale.
        TextField(
            modifier = Modifier.weight(1f).padding(5.dp, 0.dp, 0.dp, 0.dp),
            value = productData.value.messagesCount.value,
            onValueChange = { text ->
                productData.value.messagesCount.value = text
            },
            enabled = false,
            label = ProductMessageCaptions.maxMessagesCountLabel,
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number
            ),
            shape = RoundedCornerShape(0.dp,0.dp,0.dp,0.dp)
        )

        // This fixed 80 dp column holds the menu button, and the DropdownMenu declared inside it
        // is anchored to this column.
        Column(
            modifier = Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept across recompositions; every menu action closes it after launching its work.
            val menuExpanded = remember { mutableStateOf(false) }
            // menuButton gets the same state object that the DropdownMenu below reads for
            // expanded, and that shared object is what links the button to the menu.
            menuButton(menuExpanded)

            // onDismissRequest, called when the user asks to dismiss the menu (for example by
            // tapping outside it), only sets the flag back to false and starts no scale action.
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
            ) {
                // All menu actions talk to the scale, so they are enabled only while connected.
                DropdownMenuItem(
                    onClick = MaxPluAction(scope, menuExpanded, driver, connectData, productData),
                    enabled = connectData.value.isConnected.value,
                    content = ProductMessageCaptions.getMaxPluLabel
                )
                // This item is passed the same five arguments as the max PLU item, so both
                // handlers share the menu state and the same productData and connectData holders.
                DropdownMenuItem(
                    onClick = MessagesCountAction(scope, menuExpanded, driver, connectData, productData),
                    enabled = connectData.value.isConnected.value,
                    content = ProductMessageCaptions.getMaxMessagesCountLabel
                )
                // The count is fixed at 1, so the loop runs once with index 0 and builds a single
                // default message. messagesCount and maxPLU both become "1", the selected index
                // goes back to 0, and productCount[0] is formatted with one decimal. A total of
                // 2.5f becomes "2.5", or "2,5" under a locale whose decimal separator is a comma,
                // because String.format uses the default locale. The local state changes at once,
                // before the write to the scale starts.
                DropdownMenuItem(
                    onClick = {
                        var defaultCountMessages = 1;
                        val productMessagesList = ArrayList<ProductDataInfo>()
                        val productCount = floatArrayOf(0f)
                        for (index in 0 until defaultCountMessages) {
                            // productCount is a one-element array, so the running total can be
                            // written through it inside the loop and read afterwards for the
                            // productCount field.
                            createDefaultMessageItem(index, productMessagesList, productCount)
                        }
                        productData.value.productDataIndex.value = 0
                        productData.value.productData.value = productMessagesList
                        productData.value.messagesCount.value = defaultCountMessages.toString()
                        productData.value.maxPLU.value = defaultCountMessages.toString()
                        productData.value.productCount.value = String.format("%.1f", productCount[0])
                        productData.value.productImagesCount.value = "0"
                        productData.value.productImagesSize.value = "0"

                        scope.launch(Dispatchers.IO) {
                            // The fields above were already set to the defaults before launching;
                            // this callback assigns the same values again after the write, and
                            // successWrite, the result code, is only shown.
                            writeDefaultMessages(driver, defaultCountMessages, productMessagesList, productData.value.selectedMessageIndex) {
                                    // successWrite is the driver's result code, and
                                    // ProtocolErrors.getErrorText turns it into the text put in
                                    // commandResults, whatever its value.
                                    successWrite ->
                                connectData.value.commandResults.value = ProtocolErrors.getErrorText(successWrite)
                                productData.value.messagesCount.value = "$defaultCountMessages"
                                productData.value.maxPLU.value = "$defaultCountMessages"
                                productData.value.productData.value = productMessagesList
                                productData.value.productCount.value = String.format("%.1f", productCount[0])
                            }
                        }
                        menuExpanded.value = false
                    },
                    enabled = connectData.value.isConnected.value
                ) {
                    // The Row only centres the caption vertically inside the item. The caption
                    // reads "Safely set default settings".
                    Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text("Безопасно установить стандартные настройки")
                    }
                }
                // The two steps must run in order. The clear starts only inside the read callback,
                // so it always uses the count the scale has just reported and never runs before
                // that read ends.
                DropdownMenuItem(
                    onClick = {
                        scope.launch(Dispatchers.IO) {
                            // The clear uses the message count read back from the scale, not the
                            // text fields. Both values are shown even when success is false, but
                            // clearing runs only on success.
                            readMaxPLUAndMessagesCount(driver) {
                                    maxPLU, messagesCount, success ->
                                productData.value.maxPLU.value = "$maxPLU"
                                productData.value.messagesCount.value = "$messagesCount"

                                // When the read fails, nothing is cleared and commandResults is
                                // left as it was, so the only visible change is the two numbers
                                // written above.
                                if(success)
                                {
                                    // Local product data, counters and image are reset only inside
                                    // this callback, so they stay visible until the driver reports
                                    // completion.
                                    clearAllMessages(driver, messagesCount, connectData.value.progress) { res ->
                                        connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                                        // The reset values follow the shapes the rest of this row
                                        // writes: an empty list, "0.0" for the one-decimal product
                                        // count, "0" for the two image counters and an empty image
                                        // string.
                                        productData.value.productData.value = mutableListOf()
                                        productData.value.productCount.value = "0.0"
                                        productData.value.productImagesCount.value = "0"
                                        productData.value.productImagesSize.value = "0"
                                        productData.value.imageData.value = ""
                                    }
                                }
                            }
                        }
                        menuExpanded.value = false
                    },
                    enabled = connectData.value.isConnected.value
                ) {
                    Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The caption reads "Delete all messages".
                        Text("Удалить все сообщения")
                    }
                }
            }
        }
    }
}
