/*
 * Builds the scale state tab: for each ShtrihMCommands entry a read-only field and a GET button,
 * then a test-print button and a beep button. A GET click calls the matching driver getter and
 * writes the error text to connectData's commandResults. On success it passes the reply to
 * storeCommandResult, which sets one inner state of scaleInfo, and the field that reads that state
 * then recomposes. Every button follows connectData's isConnected flag, and the print and beep
 * calls run as coroutines in the given scope.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import driver.MertechPrintScalesDriver
import driver.MertechPrintScalesDriver.DriverResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.ModelScales
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ShtrihMCommands
import ru.obmenia.main.beep
import ru.obmenia.main.getFrontAppVersion
import ru.obmenia.main.getObmeniaProtocolVersion
import ru.obmenia.main.getModelScaleVersion
import ru.obmenia.main.getSerialNumber
import ru.obmenia.main.printLabel

// Scale state tab: one row per device command, the test-print and beep buttons,
// and the helper that stores a command result.

@Composable
fun scaleStateTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    scaleTabInfo: MutableState<ScaleTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Rows appear in the declaration order of ShtrihMCommands, one per entry. Each row is 56 dp
    // high with 10 dp of padding below, and its field takes all width the button leaves.
    ShtrihMCommands.values().forEach { command ->
        Row(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field is disabled and only shows the last stored result; onValueChange routes
            // any edit through the same helper as a device reply.
            TextField(
                value = when (command) {
                    // Each branch reads through three state levels: scaleTabInfo, scaleInfo and
                    // the field's own state. A write at any level, such as storeCommandResult
                    // setting scaleModel, therefore redraws this text.
                    ShtrihMCommands.SCALE_MODEL -> scaleTabInfo.value.scaleInfo.value.scaleModel.value
                    ShtrihMCommands.SCALE_VERSION -> scaleTabInfo.value.scaleInfo.value.scaleVersion.value
                    ShtrihMCommands.SERIAL_NUMBER -> scaleTabInfo.value.scaleInfo.value.serialNumber.value
                    ShtrihMCommands.OBMENIA_VERSION -> scaleTabInfo.value.scaleInfo.value.obmeniaVersion.value
                },
                modifier = Modifier.weight(1f),
                onValueChange = { storeCommandResult(scaleTabInfo.value.scaleInfo, command, DriverResult(sValue = it)) },
                label = { Text(command.title, fontSize = 11.sp, color = AppColors.DARK_GRAY.value, maxLines = 1) },
                singleLine = true,
                maxLines = 1,
                enabled = false,
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = AppColors.BLACK.value
                )
            )
            // A new state is built from isConnected on each recomposition, so the button follows
            // the connection flag rather than holding its own.
            requestButton(
                mutableStateOf(connectData.value.isConnected.value), scope, ButtonTypeIcon.GET,
                {
                    // The when is exhaustive over ShtrihMCommands, so adding a command fails to
                    // compile here and in the display and store mappings until all three handle
                    // it.
                    val result: DriverResult = when (command) {
                        // Each getter returns a DriverResult. Its isError holds the protocol code,
                        // and its iValue or sValue holds the reply that storeCommandResult picks
                        // out for this command.
                        ShtrihMCommands.SCALE_MODEL -> getModelScaleVersion(driver)
                        ShtrihMCommands.SCALE_VERSION -> getFrontAppVersion(driver)
                        ShtrihMCommands.SERIAL_NUMBER -> getSerialNumber(driver)
                        ShtrihMCommands.OBMENIA_VERSION -> getObmeniaProtocolVersion(driver)
                    }
                    // The status line is overwritten on every request, success included
                    // (getErrorText with 0), but the field is updated only when isError is 0, so a
                    // failed request keeps the previous value.
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(result.isError)
                    // Example: isError 122 puts the wrong-password text in the status line and
                    // leaves the field unchanged, while isError 0 stores the reply.
                    if (result.isError == ProtocolErrors.NO_ERRORS.code) storeCommandResult(scaleTabInfo.value.scaleInfo, command, result)
                }
            )
        }
    }

    // The driver call runs on Dispatchers.IO so device I/O stays off the UI thread; the button is
    // active only while connected.
    Button(
        onClick = { scope.launch(Dispatchers.IO) { printLabel(driver) } },
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 10.dp)
            .height(56.dp),
        enabled = connectData.value.isConnected.value,
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            AppColors.DARK_LILAC.value
        )
    ) {
        // The label colour mirrors the button's enabled flag: white while connected, dark gray
        // otherwise.
        Text(
            "Тестовая печать", color = when (connectData.value.isConnected.value) {
                // Both Boolean cases are listed, so the when is exhaustive without an else.
                true -> AppColors.WHITE.value; false -> AppColors.DARK_GRAY.value
            },
            maxLines = 1
        )
    }

    // This button has the same size, padding, colours and enabling as the test-print button; only
    // the driver call, beep, differs.
    Button(
        onClick = { scope.launch(Dispatchers.IO) { beep(driver) } },
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 10.dp)
            .height(56.dp),
        enabled = connectData.value.isConnected.value,
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            AppColors.DARK_LILAC.value
        )
    ) {
        // The colour follows isConnected in the same way as the test-print label.
        Text(
            "Гудок", color = when (connectData.value.isConnected.value) {
                // Both Boolean cases are listed, so the when needs no else branch.
                true -> AppColors.WHITE.value; false -> AppColors.DARK_GRAY.value
            },
            maxLines = 1
        )
    }

}

/**
 * Writes one inner MutableState of scaleInfo.value instead of replacing scaleInfo.value, so only
 * the readers of that field recompose. Both device replies and field edits come through here.
 */
fun storeCommandResult(scaleInfo: MutableState<ScaleInfo>, command: ShtrihMCommands, data: DriverResult) {
    // The when is a statement that is exhaustive over the enum, and each branch sets exactly one
    // of the four fields.
    when (command) {
        // The model is the only field decoded from iValue; an unknown code shows a fixed message
        // instead of a number, while the other three commands store sValue as returned.
        ShtrihMCommands.SCALE_MODEL -> scaleInfo.value.scaleModel.value = (ModelScales.findByValue(data.iValue)?.title ?: "Not found model type in list.")
        ShtrihMCommands.SCALE_VERSION -> scaleInfo.value.scaleVersion.value = data.sValue
        ShtrihMCommands.SERIAL_NUMBER -> scaleInfo.value.serialNumber.value = data.sValue
        ShtrihMCommands.OBMENIA_VERSION -> scaleInfo.value.obmeniaVersion.value = data.sValue
    }
}
