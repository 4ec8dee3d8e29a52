package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.FontType

/**
 * Each field is Compose state, so readers recompose when a value is replaced. Changing pixelsArray
 * or fontList elements in place does not notify them. copy() reuses the same state holders, so a
 * copy and its source change together. fontList holds one flag per FontType entry.
 */
data class LabelTabInfo(
    var labelFormat: MutableState<Int> = mutableStateOf(0),
    var paperLength: MutableState<String> = mutableStateOf(""),
    var mainLabelParameters: MutableState<MainLabelParameters> = mutableStateOf(MainLabelParameters()),
    var extraLabelParameters: MutableState<ExtraLabelParameters> = mutableStateOf(ExtraLabelParameters()),
    var printingEAN13: MutableState<Boolean> = mutableStateOf(false),
    var imagePath: MutableList<FileStatus> = mutableStateListOf(),
    var currentDirectory: MutableState<String> = mutableStateOf(""),
    var imageNumber: MutableState<Int> = mutableStateOf(1),
    var imageHeight: MutableState<Int> = mutableStateOf(0),
    var imageWidth: MutableState<Int> = mutableStateOf(0),
    var pixelsArray: MutableState<ByteArray> = mutableStateOf(byteArrayOf()),
    var fontList: MutableState<BooleanArray> = mutableStateOf(BooleanArray(FontType.values().size)),
    var defaultLabelFormat: MutableState<String> = mutableStateOf(""),
    var storeNameStringNumber: MutableState<Int> = mutableStateOf(1),    // Номер строки наименования магазина
    var storeName: MutableState<String> = mutableStateOf(""),           // Наименование магазина
    var userTextStringNumber: MutableState<Int> = mutableStateOf(1),     // Номер строки пользовательского текста
    var userText: MutableState<String> = mutableStateOf(""),
)
