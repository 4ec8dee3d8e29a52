/*
 * Lets the user pick an image file, choose slot 1..4 and send a one-bit version of the image to
 * the connected scales. The path lives in labelTabInfo.imagePath and is set by the text field or
 * by chooseFileButton. Once it names an existing file, the file is converted by
 * blackWhiteBufferedImageFromFile, getByteArrayFromBufferedImage and imageBitmapFromBufferedImage.
 * The resulting width, height and packed pixels are stored in labelTabInfo. The send handler reads
 * those stored fields, so the current file must have been converted before sending; its button is
 * gated by both validity flags and the connection flag.
 */
package tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.CoroutineScope

import driver.MertechPrintScalesDriver
import ru.obmenia.elements.chooseFileButton
import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.FileDialogType
import ru.obmenia.main.ImageData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.loadImage

/**
 * Takes the same shared state as labelFormatTab. All of its results go into labelTabInfo and
 * connectData.
 */
@Composable
fun labelImageTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Remembered, but overwritten from imagePath on every recomposition.
    val isValidPath = remember { mutableStateOf(false) }
    // Set only by blackWhiteBufferedImageFromFile inside the remembered conversion block below.
    val isValidImage = remember { mutableStateOf(false) }

    // Recomputed on each recomposition. The && order means imagePath[0] is read only when the list
    // is non-empty, and a directory never counts as a valid path.
    isValidPath.value = labelTabInfo.value.imagePath.isNotEmpty()
            && labelTabInfo.value.imagePath[0].file.value.exists()
            && !labelTabInfo.value.imagePath[0].file.value.isDirectory

    // Path row: the text field takes the free width and the file chooser sits at its end.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)
    ) {
        TextField(
            value = if(isValidPath.value) labelTabInfo.value.imagePath[0].file.value.absolutePath else "",
            onValueChange = {
                if (File(it).exists()) {
                    // Only text naming an existing file is stored; other input is dropped. The
                    // field shows the absolute path only while the path is valid, otherwise an
                    // empty string.
                    if (labelTabInfo.value.imagePath.isEmpty()) labelTabInfo.value.imagePath.add(FileStatus())
                    // Only slot 0 of imagePath is ever written or read by this tab.
                    labelTabInfo.value.imagePath[0].file.value = File(it)
                }
            },
            modifier = Modifier.weight(1f),
            label = { Text("Путь к изображению") },
            isError = !isValidPath.value || !isValidImage.value,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.None, autoCorrectEnabled = false, keyboardType = KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(0.dp)
        )
        // The chooser gets the same imagePath list and the currentDirectory state, so a chosen
        // file flows into the validity check above.
        chooseFileButton(
            scope, labelTabInfo.value.imagePath,
            fileDialogType = FileDialogType.OPEN_IMG,
            currentDirectory = labelTabInfo.value.currentDirectory
        )
    }

    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)
    ) {
        // Dropdown open state, remembered across recompositions of this row.
        var imageNumberExpanded by remember { mutableStateOf(false) }
        // The text field is disabled, so the click handler on this column is what opens the slot
        // menu.
        Column(modifier = Modifier.weight(1f).clickable { imageNumberExpanded = true }
        ) {
            // Only the menu below changes imageNumber, and it sets values 1..4.
            TextField(
                value = labelTabInfo.value.imageNumber.value.toString(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text("Номер изображения") },
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(0.dp),
                colors = TextFieldDefaults.textFieldColors(disabledTextColor = AppColors.BLACK.value)
            )
            // Placed inside the clickable Column, so the menu opens under the number field.
            DropdownMenu(
                expanded = imageNumberExpanded,
                onDismissRequest = { imageNumberExpanded = false }
            ) {
                // Selectable image slot numbers 1..4
                for (index in 1..4) {
                    // Writes the chosen slot to shared state. The send handler reads it at click
                    // time.
                    DropdownMenuItem(
                        onClick = {
                            labelTabInfo.value.imageNumber.value = index
                            imageNumberExpanded = false
                        },
                        modifier = Modifier.height(30.dp)
                    ) {
                        Text(text = index.toString())
                    }
                }
            }
        }
        Column(modifier = Modifier.width(80.dp)
        ) {
            // Enabled only when the path and image are valid and the scales are connected; the
            // flag is recomputed on each recomposition.
            requestButton(
                mutableStateOf(isValidPath.value && isValidImage.value && connectData.value.isConnected.value),
                buttonType = ButtonTypeIcon.SEND
            ) {
                // The size and pixels are read when the button is clicked, so they reflect the
                // last file converted by the block below.
                val pixels = labelTabInfo.value.pixelsArray.value
                val height = labelTabInfo.value.imageHeight.value
                val width = labelTabInfo.value.imageWidth.value
                val number = labelTabInfo.value.imageNumber.value
                // ImageData takes width before height, the reverse of the reads above.
                val params = ImageData(pixels, width, height, number)
                // loadImage is called directly in the handler, not through scope.launch. It
                // returns the code that getErrorText turns into text.
                val res = loadImage(driver, params)
                // The driver's result code is shown to the user as text through commandResults.
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
            }
        }
    }

    // Reading imagePath[0] is safe inside this branch, because isValidPath is true only for a
    // non-empty list.
    if (isValidPath.value) {
        // A new holder is created on every pass. The remember key below is its File value, and
        // java.io.File equality compares paths, so the same path reuses the cached bitmap.
        val imgFile = mutableStateOf(labelTabInfo.value.imagePath[0].file.value)
        // Converted once per chosen file, not on every pass. Converting the file sets
        // isValidImage, and clears it when the file can't be read as an image: the path field
        // then shows as an error and the send button stays disabled.
        val bitmap = remember(imgFile.value) {
            // This call also sets isValidImage, which the send button and the error state of the
            // path field read.
            val blackNWhite = blackWhiteBufferedImageFromFile(imgFile, isValidImage)
            // Size and pixels are stored before isValidImage is checked; the send handler reads these
            // fields, and its button is enabled only while both flags are true.
            labelTabInfo.value.imageWidth.value = blackNWhite.value.width
            // For a bad file this stores the 1x1 fallback, which is never sent because
            // isValidImage is false.
            labelTabInfo.value.imageHeight.value = blackNWhite.value.height
            // A 1x1 fallback packs into one zero byte.
            labelTabInfo.value.pixelsArray.value = getByteArrayFromBufferedImage(blackNWhite)
            // The last expression of the block, the display bitmap, is the value remember caches.
            imageBitmapFromBufferedImage(imgFile, blackNWhite)
        }
        // An unreadable file still yields a 1x1 bitmap. This check keeps it off the screen.
        if (isValidImage.value) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
