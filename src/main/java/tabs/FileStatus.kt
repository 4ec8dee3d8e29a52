package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File

/**
 * Status may be null until set; File's state is non-null by type.
 */
data class FileStatus (
    var Status: MutableState<Int?> = mutableStateOf(null),
    var File: MutableState<File> = mutableStateOf(File(""))
)
