/*
 * Builds the square, dark-lilac 80 dp toolbar buttons used for menus, requests and choosing files,
 * plus a column that pairs a menu button with a GET/SEND dropdown. Each action button hands its
 * work to a caller-supplied coroutine scope on Dispatchers.IO, so the click handler returns at
 * once and the UI thread is not held up. The dropdown and its trigger share one Boolean state:
 * menuButton only ever sets it true, and the menu's dismissal or a chosen item sets it false.
 */
package ru.obmenia.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.FileDialogType
import ru.obmenia.main.GetSendCommands
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ServiceCoroutineScope

import tabs.FileStatus

/**
 * Only opens the menu; closing is left to whoever renders the DropdownMenu bound to the same
 * expanded state, as getSendColumn does.
 */
@Composable
fun menuButton(expanded: MutableState<Boolean>) {
    Button(
        onClick = {
            expanded.value = true
        },
        modifier = Modifier
            .width(80.dp)
            .fillMaxHeight()
            .padding(5.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.DARK_LILAC.value
        ),
    ) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null,
            tint = AppColors.WHITE.value
        )
    }
}

/**
 * The click lambda runs on an IO worker, not the main thread, and nothing here disables the button
 * while that job runs; enabled is read from the caller's state on each recomposition.
 */
@Composable
fun requestButton(
    enabled: MutableState<Boolean> = mutableStateOf(true),
    scope: CoroutineScope = ServiceCoroutineScope(),
    buttonType: ButtonTypeIcon,
    click: () -> Unit
) {
    Button(
        onClick = {
            scope.launch(Dispatchers.IO) {
                click()
            }
        },
        modifier = Modifier
            .width(80.dp)
            .fillMaxHeight()
            .padding(5.dp, 0.dp, 0.dp, 0.dp),
        enabled = enabled.value,
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.DARK_LILAC.value
        ),
    ) {
        // The tint goes dark grey while enabled is false, matching the disabled button.
        Icon(
            imageVector = buttonType.icon,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = if (enabled.value) AppColors.WHITE.value else AppColors.DARK_GRAY.value
        )
    }
}

@Composable
fun getSendColumn(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    sendEnable: MutableState<Boolean> = mutableStateOf(true),
    get: () -> Unit,
    send: () -> Unit
){
    // Every GetSendCommands value becomes a menu item, labelled with its title.
    val options = GetSendCommands.values()

    // Remembered so the open or closed flag survives recomposition; the menu starts closed.
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End,
    ) {
        menuButton(expanded = expanded)
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // An item is enabled only while the scale is connected: GET needs nothing else, SEND
            // also needs sendEnable, and any other enum value is always disabled. Example:
            // connected with sendEnable false leaves GET clickable and SEND greyed out, while
            // disconnected greys out both.
            options.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false

                        when (item) {
                            // The menu is closed before the job is launched, so it disappears even
                            // if get or send takes a long time.
                            GetSendCommands.GET -> scope.launch(Dispatchers.IO) { get() }
                            GetSendCommands.SEND -> scope.launch(Dispatchers.IO) { send() }
                            else -> {}
                        }

                    },
                    enabled = connectData.value.isConnected.value &&
                            ((sendEnable.value && item == GetSendCommands.SEND) || item == GetSendCommands.GET)
                ) {
                    Text(text = item.title)
                }
            }
        }
    }
}

/**
 * files, folder, currentDirectory and multiple are passed unchanged to folderDialog, which runs on
 * an IO worker rather than the UI thread.
 */
@Composable
fun chooseFileButton(
    scope: CoroutineScope,
    files: MutableList<FileStatus> = ArrayList(),
    folder: MutableState<String> = mutableStateOf(""),
    fileDialogType: FileDialogType,
    currentDirectory: MutableState<String>,
    multiple: Boolean = false,
){
    // The positional true is Button's enabled argument, so this button is always clickable.
    Button(
        onClick = {
            scope.launch(Dispatchers.IO) {
                folderDialog(files, folder, fileDialogType, currentDirectory, multiple) }
        },
        modifier = Modifier
            .width(80.dp)
            .fillMaxHeight()
            .padding(5.dp, 0.dp, 0.dp, 0.dp),
        true,
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.DARK_LILAC.value
        ),
    ) {
        Icon(
            imageVector = Icons.Filled.FileOpen,
            contentDescription = null,
            tint = AppColors.WHITE.value
        )
    }
}
