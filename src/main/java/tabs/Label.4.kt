package tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.material.Tab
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
import androidx.compose.ui.unit.sp
import java.io.File
import kotlinx.coroutines.CoroutineScope

import driver.MertechPrintScalesDriver
import ru.obmenia.elements.chooseFileButton
import ru.obmenia.elements.imageButton
import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.FileDialogType
import ru.obmenia.main.ImageData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.loadImage

@Composable
fun labelTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    val isValidPath = remember { mutableStateOf(false) }
    val isValidImage = remember { mutableStateOf(false) }
    val labelTabExpanded = remember { mutableStateOf(false) }
    val labelTabInfo = remember { mutableStateOf(LabelTabInfo()) }

    Tab(
        selected = labelTabInfo.value.isSelected.value,
        onClick = {
            labelTabInfo.value.isSelected.value = true
            connectData.value.selectedTab.value = PluTabs.LABEL
            labelTabInfo.value.currentDirectory.value = File("")
        },
        text = { tabDisplayName("Изображение этикетки", labelTabInfo.value.isSelected) },
        icon = {
            PluLabelTabWarnings(
                labelTabInfo.value.warningsNum, labelTabExpanded, isValidPath, isValidImage
            )
        }
    )

    // The tab body is composed only while this tab is selected.
    if (labelTabInfo.value.isSelected.value) {
        Column(
            modifier = tabColumnModifier(), verticalArrangement = Arrangement.Top
        ) {
            labelImageTab(scope, connectData, labelTabInfo, driver)

            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)
                .border(2.dp, AppColors.DARK_GRAY.value),
                verticalAlignment = Alignment.CenterVertically.also { Alignment.Top }
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(top = 5.dp, start = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val caption = "Параметры изображения"
                    Text(text = caption)
                    val width = 220.dp
                    val state = mutableStateOf(labelTabExpanded.value)
                    val imageName = if (labelTabExpanded.value) "collapse" else "expand"
                    val imageSize = 30
                    imageButton(width, null, state, imageName, imageSize, imageSize) {
                        // Toggling also switches the icon between "collapse" and "expand" and
                        // shows or hides the image size row.
                        labelTabExpanded.value = !labelTabExpanded.value
                    }
                    val buttonTypeIcon = ButtonTypeIcon.SUCCESS
                    ImageResources.risenAttentionIndicator(buttonTypeIcon, labelTabInfo.value.warningsNum)
                }
            }
            if (labelTabExpanded.value) {
                Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.Top
                ) {
                    labelImageInformation(labelTabInfo, isValidImage)
                }
            }
        }
    }
}

@Composable
fun labelImageTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    val isValidPath = remember { mutableStateOf(false) }
    val isValidImage = remember { mutableStateOf(false) }

    // Recomputed on each recomposition. The && order means ImagePath[0] is read only when the list
    // is non-empty, and a directory never counts as a valid path.
    isValidPath.value = labelTabInfo.value.ImagePath.isNotEmpty()
            && labelTabInfo.value.ImagePath[0].File.value.exists()
            && !labelTabInfo.value.ImagePath[0].File.value.isDirectory

    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)
    ) {
        TextField(
            value = if(isValidPath.value) labelTabInfo.value.ImagePath[0].File.value.absolutePath else "",
            onValueChange = {
                if (File(it).exists()) {
                    // Only text naming an existing file is stored; other input is dropped. The
                    // field shows the absolute path only while the path is valid, otherwise an
                    // empty string.
                    labelTabInfo.value.ImagePath[0].File.value = File(it)
                }
            },
            modifier = Modifier.weight(1f),
            label = { Text("Путь к изображению") },
            isError = !isValidPath.value && isValidImage.value,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.None, false, KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(0.dp)
        )
        chooseFileButton(
            scope, labelTabInfo.value.ImagePath,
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
            DropdownMenu(
                expanded = imageNumberExpanded,
                onDismissRequest = { imageNumberExpanded = false }
            ) {
                // Selectable image slot numbers 1..4
                for (index in 1..4) {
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
                icon = ButtonTypeIcon.SEND
            ) {
                val pixels = labelTabInfo.value.pixelsArray.value
                val height = labelTabInfo.value.imageHeight.value
                val width = labelTabInfo.value.imageWidth.value
                val number = labelTabInfo.value.imageNumber.value
                // ImageData takes width before height, the reverse of the reads above.
                val params = ImageData(pixels, width, height, number)
                val res = loadImage(driver, params)
                // The driver's result code is shown to the user as text through commandResults.
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
            }
        }
    }

    // Reset on every recomposition before the conversion below, so a failure from a previously
    // chosen file does not persist; only the current file's conversion can clear it.
    isValidImage.value = true
    if (isValidPath.value) {
        val imgFile = mutableStateOf(labelTabInfo.value.ImagePath[0].File.value)
        // Converting the file clears isValidImage when it can't be read as an image
        val blackNWhite = blackWhiteBufferedImageFromFile(imgFile, isValidImage)
        // Size and pixels are stored before isValidImage is checked; the send handler reads these
        // fields, and its button is enabled only while both flags are true.
        labelTabInfo.value.imageWidth.value = blackNWhite.value.width
        labelTabInfo.value.imageHeight.value = blackNWhite.value.height
        labelTabInfo.value.pixelsArray.value = getByteArrayFromBufferedImage(blackNWhite)
        if (isValidImage.value) {
            Image(
                bitmap = imageBitmapFromBufferedImage(imgFile, blackNWhite),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // An unreadable image also marks the path invalid, which empties the path field and
            // keeps the send button disabled.
            isValidPath.value = isValidImage.value
        }
    }
}

@Composable
private fun labelImageInformation(
    labelTabInfo: MutableState<LabelTabInfo>, isValidImage: MutableState<Boolean>
) {
    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top
    ) {
        var captions: MutableIterable<String> = mutableListOf("Размер изображения: ", "Высота: ", "Ширина:")
        // Width comes from the character count of the longest caption, e.g. "Размер изображения: "
        // gives 20, converted to px and then to dp.
        var colWidth = toPx(captions.maxByOrNull { it.length } !!.length.toDouble()).toDouble().pxToDp()
        Column(modifier = Modifier.fillMaxWidth().width(colWidth),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(modifier = Modifier.padding(start = 5.dp),
                text = "Размер изображения: ", fontSize = 10.sp
            )

            // Height is shown on the line above width.
            Text(modifier = Modifier.padding(start = 5.dp),
                text = labelTabInfo.value.imageHeight.value.toInt().toString(), fontSize = 10.sp
            )
            Text(modifier = Modifier.padding(start = 5.dp,  end = 10.dp),
                text = labelTabInfo.value.imageWidth.value.toInt().toString(), fontSize = 10.sp
            )
        }
        captions = mutableListOf("Высота: ", "Ширина:")
        colWidth = toPx(captions.maxByOrNull { it.length } !!.length.toDouble()).toDouble().pxToDp()
        Column(modifier = Modifier.fillMaxWidth().width(colWidth),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

        }
    }
}
