/*
 * Draws a 56 dp row with the current product message on the left and an 80 dp menu button on the
 * right. The button opens a dropdown with one item per MessButton constant. Each item is enabled
 * by the message fields and the connection state, and its click handler comes from
 * MessageButtonAction. The sendBlockWindow flag is shared by the menu, the click handlers and the
 * block window below the row.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.menuButton
import ru.obmenia.elements.messageInfoRow
import ru.obmenia.elements.messagesBlockWindow
import ru.obmenia.main.MessButton
import ru.obmenia.main.ScaleConnectData

/** Колонка с кнопками и сообщениями */
@Composable
fun messageRow(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    productData: MutableState<ProductTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // values() returns the constants in declaration order, so the menu shows its items in that
    // order.
    val messButton = MessButton.values()
    // Remembered so the open or closed menu survives recomposition; menuButton gets it to open the
    // menu, and dismissing the menu sets it back to false.
    val messButtonExpanded = remember { mutableStateOf(false) }
    // Kept true while the block-send window is open; MessageButtonAction also receives it.
    val sendBlockWindow = remember { mutableStateOf(false) }

    Row(
        Modifier
            .padding(0.dp, 0.dp, 0.dp, 10.dp)
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes up all width left after the fixed 80 dp button column.
            messageInfoRow(productData.value.message)
        }
        Column(
            Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            menuButton(messButtonExpanded)
            DropdownMenu(
                expanded = messButtonExpanded.value,
                onDismissRequest = { messButtonExpanded.value = false },
                offset = DpOffset.Zero
            ) {
                // The enabled value is a when expression, so any new MessButton constant needs a
                // branch here and a label below.
                messButton.forEachIndexed { _, item ->
                    DropdownMenuItem(onClick = MessageButtonAction(messButtonExpanded, item, driver, productData, connectData, sendBlockWindow),
                        enabled = when (item) {
                            // GET needs both fields to parse as Int: number "12" and stringNumber
                            // "3" pass, while "12a" or an empty string gives null and disables the
                            // item; the scale must also be connected.
                            MessButton.GET -> ((
                                    (productData.value.message.value.number.value.toIntOrNull() != null) &&
                                            (productData.value.message.value.stringNumber.value.toIntOrNull() != null)
                                    ) && connectData.value.isConnected.value)

                            // SEND also needs non-empty text; a single space still counts as text.
                            MessButton.SEND -> ((
                                    (productData.value.message.value.number.value.toIntOrNull() != null) &&
                                            (productData.value.message.value.stringNumber.value.toIntOrNull() != null) &&
                                            (productData.value.message.value.text.value != "")
                                    ) && connectData.value.isConnected.value)

                            // Disabled while the window is already open, so it cannot be opened a
                            // second time.
                            MessButton.SEND_BLOCK -> ((
                                    !sendBlockWindow.value
                                    ) && connectData.value.isConnected.value)
                        }
                    )
                    {
                        when (item) {
                            MessButton.GET -> Text("Получить сообщение")
                            MessButton.SEND -> Text("Отправить сообщение")
                            MessButton.SEND_BLOCK -> Text("Отправка блоков")
                        }
                    }
                }
            }
        }
    }
    //окно отправки сообщений по блокам
    if (sendBlockWindow.value)
        // Gets the same flag that drives this condition and the SEND_BLOCK item.
        messagesBlockWindow(scope, connectData, driver, sendBlockWindow)
}
