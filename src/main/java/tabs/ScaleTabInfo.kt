package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.ScaleWorkingFileType

/**
 * Compose state holders, so edits recompose readers. The sending list is a snapshot list that
 * tracks additions and removals. copy() shares these holders rather than duplicating them.
 */
data class ScaleTabInfo(
    var GettingFileType:MutableState<ScaleWorkingFileType> = mutableStateOf(ScaleWorkingFileType.FILE),
    var GettingFilePath:MutableState<String> = mutableStateOf(""),
    var GettingScaleFilePath:MutableState<String> = mutableStateOf(""),
    var SendingFileType:MutableState<ScaleWorkingFileType> = mutableStateOf(ScaleWorkingFileType.FILE),
    var SendingFilePath:MutableList<FileStatus> = mutableStateListOf(),
    var SendingScaleFilePath:MutableState<String> = mutableStateOf(""),
    var scaleInfo:MutableState<tabs.ScaleInfo> = mutableStateOf(
        tabs.ScaleInfo()),
    var CurrentDirectory:MutableState<String> = mutableStateOf(""),
)
