/*
 * Keeps one tab's settings for getting and sending scale files in Compose state holders, so any
 * composable that reads these values recomposes when they change.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.ScaleWorkingFileType

/**
 * Each default makes a new holder per instance; copy() passes the same holder references along, so
 * a copy and its original share state and edits through either are seen by both.
 */
data class ScaleTabInfo(
    var gettingFileType:MutableState<ScaleWorkingFileType> = mutableStateOf(ScaleWorkingFileType.FILE),
    var gettingFilePath:MutableState<String> = mutableStateOf(""),
    var gettingScaleFilePath:MutableState<String> = mutableStateOf(""),
    var sendingFileType:MutableState<ScaleWorkingFileType> = mutableStateOf(ScaleWorkingFileType.FILE),
    var sendingFiles:MutableList<FileStatus> = mutableStateListOf(),
    var sendingScaleFilePath:MutableState<String> = mutableStateOf(""),
    var scaleInfo:MutableState<tabs.ScaleInfo> = mutableStateOf(
        tabs.ScaleInfo()),
    var currentDirectory:MutableState<String> = mutableStateOf(""),
)
