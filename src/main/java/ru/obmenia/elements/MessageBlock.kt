/*
 * Shows a separate window with eight editable message rows and a send button. Pressing the button
 * collects the filled rows into a list, passes it with the driver state to setMessageBlockData off
 * the UI thread, and stores the text for the returned code in connectData's commandResults.
 */
package ru.obmenia.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState

import driver.MertechPrintScalesDriver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.obmenia.main.AppColors
import ru.obmenia.main.MessageData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.setMessageBlockData
import ru.obmenia.main.getWindowIcon

import tabs.MessageInfo

@Composable
fun messagesBlockWindow(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    driver: MutableState<MertechPrintScalesDriver>,
    dialogState: MutableState<Boolean>
) {
    // Closing the window only sets dialogState to false. The window goes away because the caller
    // stops calling this composable, not because anything here closes it.
    Window(
        title = "Отправить блок сообщений",
        state = rememberWindowState(size = DpSize(800.dp, 650.dp), position = WindowPosition(Alignment.Center)),
        icon = BitmapPainter(getWindowIcon().toComposeImageBitmap()),
        onCloseRequest = { dialogState.value = false }
    ) {
        MaterialTheme {

            // The 8 rows are made once and remembered, so what is typed survives recomposition.
            val messageInfo = remember { mutableStateListOf<MutableState<MessageInfo>>().apply { repeat(8) { add(mutableStateOf(MessageInfo())) } } }

            // Vertical scroll keeps the button reachable when the content does not fit the window.
            // Eight rows of 66 dp each, plus the 66 dp button and 30 dp of padding, come to 624
            // dp.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(15.dp)) {
                // rep runs from 0 to 7 and indexes the eight remembered states. If this count and
                // the list size differ, rows go unshown or the index fails.
                repeat(8) { rep ->
                    Row(modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp)) {
                        messageInfoRow(messageInfo[rep])
                    }
                }
                // The send runs in scope on the IO dispatcher, so the click returns at once. Each
                // click starts its own send.
                Button(onClick = {
                    scope.launch(Dispatchers.IO) {
                        val list: ArrayList<MessageData> = ArrayList<MessageData>()
                        messageInfo.forEach {
                            // Rows with an empty number or string number are skipped, so an empty
                            // form sends an empty list. A non-numeric entry such as "a" still
                            // passes and becomes null through toIntOrNull.
                            if(it.value.number.value != "" && it.value.stringNumber.value != "") {
                                list.add(MessageData(it.value.number.value.toIntOrNull(), it.value.stringNumber.value.toIntOrNull(), it.value.text.value))
                            }
                        }
                        val res: Int = setMessageBlockData(driver, list)
                        // The code is converted to text by ProtocolErrors and written from the IO
                        // coroutine.
                        connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                    }
                }, modifier = Modifier.fillMaxWidth().padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.buttonColors(AppColors.DARK_LILAC.value)) {
                    Text("Отправить")
                }
            }
        }
    }
}
