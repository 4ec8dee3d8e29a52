package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.FontType

/**
 * Each field is Compose state, so readers recompose when a value is replaced. Changing PixelsArray
 * or FontList elements in place does not notify them. copy() reuses the same state holders, so a
 * copy and its source change together. FontList holds one flag per FontType entry.
 */
data class LabelTabInfo(
    var LabelFormat: MutableState<Int> = mutableStateOf(0),
    var PaperLength: MutableState<String> = mutableStateOf(""),
    var MainLabelParameters: MutableState<MainLabelParameters> = mutableStateOf(MainLabelParameters()),
    var ExtraLabelParameters: MutableState<ExtraLabelParameters> = mutableStateOf(ExtraLabelParameters()),
    var PrintingEAN13: MutableState<Boolean> = mutableStateOf(false),
    var ImagePath: MutableList<FileStatus> = mutableStateListOf(),
    var CurrentDirectory: MutableState<String> = mutableStateOf(""),
    var ImageNumber: MutableState<Int> = mutableStateOf(1),
    var ImageHeight: MutableState<Int> = mutableStateOf(0),
    var ImageWidth: MutableState<Int> = mutableStateOf(0),
    var PixelsArray: MutableState<ByteArray> = mutableStateOf(byteArrayOf()),
    var FontList: MutableState<BooleanArray> = mutableStateOf(BooleanArray(FontType.values().size)),
    var DefaultLabelFormat: MutableState<String> = mutableStateOf(""),
    var StoreNameStringNumber: MutableState<Int> = mutableStateOf(1),    // Номер строки наименования магазина
    var StoreName: MutableState<String> = mutableStateOf(""),           // Наименование магазина
    var UserTextStringNumber: MutableState<Int> = mutableStateOf(1),     // Номер строки пользовательского текста
    var UserText: MutableState<String> = mutableStateOf(""),
)
