/*
 * Handles a choice from the message-button menu by closing the menu and then doing one of three
 * things: reading a message line from the scale into the text field, writing the current fields to
 * the scale, or opening the block-send window. The driver calls run on the calling thread, with no
 * coroutine, and each driver result is shown through commandResults.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.MessButton
import ru.obmenia.main.MessageData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getMessageData
import ru.obmenia.main.setMessageData

class MessageButtonAction(
    private val messButtonExpanded: MutableState<Boolean>,
    private val item: MessButton,
    private val driver: MutableState<MertechPrintScalesDriver>,
    private val productData: MutableState<ProductTabInfo>,
    private val connectData: MutableState<ScaleConnectData>,
    private val sendBlockWindow: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        messButtonExpanded.value = false
        when (item) {
            MessButton.GET -> {
                // Both numbers are parsed with toInt, so a blank or non-numeric field throws
                // NumberFormatException here before the driver is called.
                val res = getMessageData(
                    driver,
                    productData.value.message.value.number.value.toInt(),
                    productData.value.message.value.stringNumber.value.toInt()
                )
                connectData.value.commandResults.value =
                    ProtocolErrors.getErrorText(res.error)
                if (res.error == ProtocolErrors.NO_ERRORS.code) {
                    productData.value.message.value.text.value = res.messageString
                }
            }
            MessButton.SEND -> {
                // Unlike GET, this turns non-numeric numbers into null, which leaves the handling
                // of missing values to setMessageData.
                val data = MessageData(
                    messageNumber = productData.value.message.value.number.value.toIntOrNull(),
                    stringNumber = productData.value.message.value.stringNumber.value.toIntOrNull(),
                    messageString = productData.value.message.value.text.value
                )
                val res = setMessageData(driver, data)
                connectData.value.commandResults.value =
                    ProtocolErrors.getErrorText(res)
            }
            // Only opens the window; no driver call happens in this branch.
            MessButton.SEND_BLOCK -> {
                sendBlockWindow.value = true
            }
            else -> {}
        }
    }
}
