package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File

/**
 * status may be null until set; file's state is non-null by type.
 */
data class FileStatus (
    var status: MutableState<Int?> = mutableStateOf(null),
    var file: MutableState<File> = mutableStateOf(File(""))
)
