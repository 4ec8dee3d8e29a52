/*
 * Builds a transfer form for one direction: a file type picker, a local folder or file chooser, a
 * scale path for the FILE type, a start button with a progress bar and, when sending, a list of
 * the picked files. Two flags recomputed on each recomposition, isValidPath and
 * isValidObmeniaScalePath, decide together with the connection and isLoading whether the button is
 * enabled, and they turn labels red. A click launches a coroutine on Dispatchers.IO that calls
 * getFile once or sendFile for each picked file. It writes each send result into that file's
 * status, so its row changes, and then clears isLoading.
 */
package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import driver.MertechPrintScalesDriver

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.obmenia.elements.chooseFileButton
import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.FileDialogType
import ru.obmenia.main.FileTypeEnum
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ScaleWorkingFileType
import ru.obmenia.main.WindowType
import ru.obmenia.main.getFile
import ru.obmenia.main.sendFile

/**
 * Builds one form for either receiving a file from the scale or sending files to it, as chosen by
 * typeFileWorking. All edits go straight into the shared scaleTabInfo state, so values persist
 * outside this composable.
 */
@Composable
fun scaleFileWorking(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    typeFileWorking: WindowType,
    scaleTabInfo: MutableState<ScaleTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {

    // This is true while the file type menu is open. It is remembered so recomposition does not
    // close the menu.
    var typeFileExpanded by remember { mutableStateOf(false) }
    // values() returns the types in declaration order, and the menu lists them in that order,
    // minus the one type hidden for the current direction.
    val typeFileItems = ScaleWorkingFileType.values()
    // This is true while a transfer runs. It disables the button and shows the progress bar.
    var isLoading by remember { mutableStateOf(false) }

    // The path on the scale only has to be filled in when a single file is requested from it
    val isValidObmeniaScalePath = (
            (
                    typeFileWorking == WindowType.GET_FILE
                            ) && (scaleTabInfo.value.gettingScaleFilePath.value != "") && (scaleTabInfo.value.gettingFileType.value == ScaleWorkingFileType.FILE)
                    ) || (
            typeFileWorking == WindowType.SEND_FILE

                    ) || (
            typeFileWorking == WindowType.GET_FILE
                    ) && (scaleTabInfo.value.gettingFileType.value != ScaleWorkingFileType.FILE)

    // Sending only needs at least one file picked. Receiving needs a non-empty path that names an
    // existing directory on this machine, because File.isDirectory returns false for a missing
    // path or for a regular file.
    val isValidPath = if (typeFileWorking == WindowType.SEND_FILE) {
        scaleTabInfo.value.sendingFiles.isNotEmpty()
    } else {
        ((scaleTabInfo.value.gettingFilePath.value != "") && (File(scaleTabInfo.value.gettingFilePath.value).isDirectory))
    }

    // The outer row has 10dp below it and groups the clickable type field, its menu and a 1dp
    // divider.
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 10.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The text field inside is disabled and only displays the chosen type. Clicks on this
        // wrapping Row open the menu.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .clickable { typeFileExpanded = true },
        ) {
            // The shown title follows the direction: gettingFileType when receiving and
            // sendingFileType when sending, so each direction keeps its own choice.
            // disabledTextColor is set to black so the disabled field still reads like normal
            // text.
            TextField(
                value =
                if (typeFileWorking == WindowType.GET_FILE)
                    scaleTabInfo.value.gettingFileType.value.title
                else
                    scaleTabInfo.value.sendingFileType.value.title,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                label = {
                    Text(
                        text = "Тип файла",
                        fontSize = 11.sp
                    )
                },
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = AppColors.BLACK.value
                )
            )
        }
        // Only typeFileExpanded controls visibility. Picking an item or dismissing the menu sets
        // it back to false, and the zero offset leaves the menu at its default position.
        DropdownMenu(
            expanded = typeFileExpanded,
            onDismissRequest = { typeFileExpanded = false },
            offset = DpOffset(0.dp, 0.dp),
        ) {

            // The same type list serves both directions. APK is hidden when receiving and LOG is
            // hidden when sending, so only the remaining types can be picked.
            typeFileItems.forEachIndexed { index, item ->
                if (!(
                            (
                                    typeFileWorking == WindowType.GET_FILE

                                            ) && (item == ScaleWorkingFileType.APK) || (

                                            typeFileWorking == WindowType.SEND_FILE

                                                    ) && (item == ScaleWorkingFileType.LOG)
                            )
                )
                    // Choosing a type writes only this direction's type state. Because the scale
                    // path field and the file chooser read that state, switching to FILE shows the
                    // scale path field and makes the chooser receive multiple = true.
                    DropdownMenuItem(
                        onClick = {
                            if (typeFileWorking == WindowType.GET_FILE)
                                scaleTabInfo.value.gettingFileType.value = item
                            else
                                scaleTabInfo.value.sendingFileType.value = item
                            typeFileExpanded = false
                        }
                    ) {
                        // Menu items use 17sp semibold text centred in the item, larger than the
                        // 11sp field labels.
                        Text(
                            text = item.title,
                            textAlign = TextAlign.Center,
                            fontSize = 17.sp,
                            fontWeight = FontWeight(600)
                        )
                    }
            }

        }

        // This draws a 1dp DARK_GRAY line with no indent inside the picker row, after the menu.
        Divider(
            color = AppColors.DARK_GRAY.value,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }

    // The path row is 56dp high. The display field takes the spare width through weight, and the
    // chooser button sits at its end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 10.dp
            )
            .height(56.dp)
    ) {
        // The path appears only while it is valid; otherwise the field is blank and its label
        // turns red. For example, when receiving, a chosen folder that has since been deleted
        // makes File.isDirectory false on the next recomposition, so the field empties and the
        // button is disabled.
        TextField(
            value = if (isValidPath) {
                // The [0] index below cannot go out of range, because isValidPath already requires
                // sendingFiles to be non-empty. When sending, the field shows only the folder
                // of the first picked file, even if several files come from different folders.
                if (typeFileWorking == WindowType.GET_FILE)
                    scaleTabInfo.value.gettingFilePath.value
                else
                    scaleTabInfo.value.sendingFiles[0].file.value.parent
            } else "",
            onValueChange = {},
            modifier = Modifier.weight(1f, true),
            enabled = false,
            label = {
                Text(
                    text = when (typeFileWorking) {
                        // This when has no else, so it compiles only while WindowType has just
                        // GET_FILE and SEND_FILE. A new window type must be added here and below.
                        WindowType.GET_FILE -> "Папка для сохранения файла"
                        WindowType.SEND_FILE -> "Расположение отправляемых файлов"
                    },
                    color = if (isValidPath) AppColors.DARK_LILAC.value else AppColors.RED.value,
                    fontSize = 11.sp,
                    maxLines = 1
                )
            },
            isError = !isValidPath,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )
        // Both choosers receive the same currentDirectory state. They are handed gettingFilePath
        // or sendingFiles, which isValidPath reads on the next recomposition.
        if (typeFileWorking == WindowType.GET_FILE)
            // Receiving writes into a folder, so a directory dialog is used. Sending picks files,
            // and several may be picked only for the FILE type; other types allow one file.
            chooseFileButton(
                scope,
                folder = scaleTabInfo.value.gettingFilePath,
                fileDialogType = FileDialogType.OPEN_DIR,
                currentDirectory = scaleTabInfo.value.currentDirectory
            )
        else
            chooseFileButton(
                scope,
                scaleTabInfo.value.sendingFiles,
                fileDialogType = FileDialogType.OPEN_FILE,
                currentDirectory = scaleTabInfo.value.currentDirectory,
                multiple = scaleTabInfo.value.sendingFileType.value == ScaleWorkingFileType.FILE
            )
    }

    // The path on the scale is asked for only with the FILE type. Other types presumably have a
    // fixed place on the scale, and their stored path is passed to the driver unchanged.
    if ((typeFileWorking == WindowType.GET_FILE && scaleTabInfo.value.gettingFileType.value == ScaleWorkingFileType.FILE) ||
        (typeFileWorking == WindowType.SEND_FILE && scaleTabInfo.value.sendingFileType.value == ScaleWorkingFileType.FILE)
    ) {
        // isValidObmeniaScalePath is false only when receiving the FILE type with an empty path,
        // so while sending this label stays DARK_LILAC even when the path is empty. For example,
        // receiving FILE with "" disables the button, and typing "a.txt" enables it if the other
        // conditions hold.
        TextField(
            value = if (typeFileWorking == WindowType.GET_FILE)
                scaleTabInfo.value.gettingScaleFilePath.value
            else
                scaleTabInfo.value.sendingScaleFilePath.value,
            onValueChange = {
                if (typeFileWorking == WindowType.GET_FILE)
                    scaleTabInfo.value.gettingScaleFilePath.value = it
                else
                    scaleTabInfo.value.sendingScaleFilePath.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 10.dp
                ),
            label = {
                Text(
                    text = if (WindowType.GET_FILE == typeFileWorking)
                        "Расположение файла на весах в /ObmeniaScale/:"
                    else
                        "Сохранить файл на весах в /ObmeniaScale/:",
                    color = if (isValidObmeniaScalePath) AppColors.DARK_LILAC.value else AppColors.RED.value,
                    fontSize = 11.sp,
                    maxLines = 1
                )
            },
            isError = !isValidObmeniaScalePath,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )
    }

    // The button needs all four conditions: no transfer running, a live connection, a valid scale
    // path and a valid local path. For example, sending with no files picked makes isValidPath
    // false and greys the button even while connected.
    Button(
        onClick = {
            isLoading = true
            scope.launch(Dispatchers.IO) {
                // The connection is checked again on the IO thread because it may drop between the
                // click and the start of the coroutine. If it did, nothing is sent, but isLoading
                // is still cleared.
                if (connectData.value.isConnected.value) {
                    // The direction is fixed for this composition, so one click performs either a
                    // single receive or a send of every picked file.
                    if (typeFileWorking == WindowType.GET_FILE) {
                        // first picks the FileTypeEnum whose value equals the selected type's
                        // code. The return value of getFile is not stored, so a receive leaves no
                        // status in the form; only the progress bar shows that it ran.
                        getFile(
                            driver,
                            FileTypeEnum.values().first { it.value == scaleTabInfo.value.gettingFileType.value.code },
                            scaleTabInfo.value.gettingFilePath.value,
                            scaleTabInfo.value.gettingScaleFilePath.value
                        )
                    } else {
                        // Files go one at a time, in list order, from a copy of the list, so a row
                        // removed meanwhile does not break the loop. Each result lands in that file's
                        // Status, so its row below switches icon and shows the protocol text as
                        // soon as that file finishes.
                        scaleTabInfo.value.sendingFiles.toList().forEach { file ->
                            file.status.value = sendFile(
                                driver,
                                FileTypeEnum.values().first { it.value == scaleTabInfo.value.sendingFileType.value.code },
                                file.file.value.path,
                                scaleTabInfo.value.sendingScaleFilePath.value
                            )
                        }
                    }
                }
                // Clearing the flag here, after the transfer, re-enables the button. Setting it
                // before launch keeps a second click from starting a parallel transfer.
                isLoading = false
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 10.dp
            )
            .height(56.dp),
        enabled = !isLoading && connectData.value.isConnected.value && isValidObmeniaScalePath && isValidPath,
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.DARK_LILAC.value
        )
    ) {
        // This colour test repeats the button's enabled condition and must be changed together
        // with it, or an enabled button will look greyed out.
        Text(
            text = when (typeFileWorking) {
                WindowType.GET_FILE -> "Получить"
                WindowType.SEND_FILE -> "Отправить"
            },
            color = if (!isLoading && connectData.value.isConnected.value && isValidObmeniaScalePath && isValidPath)
                AppColors.WHITE.value
            else
                AppColors.DARK_GRAY.value,
            maxLines = 1
        )
    }

    // The progress bar stays in place for the whole transfer, not per file.
    if (isLoading) {
        // The 30dp column centres the bar horizontally. It exists only while isLoading is true, so
        // it disappears as soon as the coroutine clears the flag.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no progress argument, this Material indicator is indeterminate.
            LinearProgressIndicator()
        }
    }

    // The sent-file list appears only when sending with at least one file picked.
    if (isValidPath && typeFileWorking == WindowType.SEND_FILE) {
        // This is the header bar above the file list. isValidPath already guarantees at least one
        // entry.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 5.dp
                )
        ) {
            // The bar is 35dp high and DARK_GRAY, with the header centred in both directions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.DARK_GRAY.value)
                    .height(35.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caption is bold white 11sp text so it stands out against the DARK_GRAY bar.
                Text(
                    text = "Отправляемые файлы",
                    modifier = Modifier,
                    color = AppColors.WHITE.value,
                    fontSize = 11.sp,
                    maxLines = 1,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            }
        }
        // The list grows with the number of picked files and sits in a plain Column with no
        // scrolling of its own.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each row reads file.status. Before a send, a row shows FILE_DOWNLOAD in DARK_GRAY
            // and only the size. After any result, including an error code, it shows
            // FILE_DOWNLOAD_DONE in DARK_LILAC and the size followed by the protocol text in
            // brackets.
            scaleTabInfo.value.sendingFiles.forEachIndexed { index, file ->
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 5.dp
                        )
                        .height(56.dp)
                        .fillMaxWidth()
                ) {
                    // The label shows the size in whole kilobytes by integer division, e.g. 1500
                    // bytes gives "1 кб" and anything under 1024 bytes gives "0 кб". A file that
                    // no longer exists reports length 0.
                    TextField(
                        value = file.file.value.name,
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f, true)
                            .height(56.dp),
                        enabled = false,
                        label = {
                            Text(
                                text = "${file.file.value.length() / 1024} кб" +
                                        (if (file.status.value != null)
                                            " (" + ProtocolErrors.getErrorText(file.status.value) + ')'
                                        else "")
                            )
                        },
                        leadingIcon = {
                            if (file.status.value == null)
                                Icon(
                                    ButtonTypeIcon.FILE_DOWNLOAD.icon,
                                    null,
                                    Modifier.padding(end = 4.dp),
                                    tint = AppColors.DARK_GRAY.value
                                )
                            else
                                Icon(
                                    ButtonTypeIcon.FILE_DOWNLOAD_DONE.icon,
                                    null,
                                    Modifier.padding(end = 4.dp),
                                    tint = AppColors.DARK_LILAC.value
                                )
                        },
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            disabledTextColor = AppColors.DARK_GRAY.value
                        )
                    )
                    // The first argument is a new state holding true, created on every
                    // composition. Rows stay removable while a transfer runs, but the send loop
                    // walks its own copy of the list, so a file removed mid-transfer is still
                    // sent. Removing the last file makes isValidPath false, which hides this list
                    // and disables the button.
                    requestButton(
                        mutableStateOf(true),
                        scope,
                        ButtonTypeIcon.REMOVE
                    ) {
                        // This removes the entry at the index captured when this row was composed.
                        scaleTabInfo.value.sendingFiles.removeAt(index)
                    }
                }
            }
        }
    }
}
