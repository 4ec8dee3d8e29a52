/*
 * Maps each button kind to an integer code and a filled Material icon vector, so callers choose a
 * constant and draw the image read from its icon property.
 */
package ru.obmenia.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileDownloadDone
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Sync
import androidx.compose.ui.graphics.vector.ImageVector

enum class ButtonTypeIcon(val code: Int, val icon: ImageVector) {
    MENU(0, Icons.Filled.Menu),
    SEND(1, Icons.Filled.ArrowUpward),
    GET(2, Icons.Filled.Sync),
    FOLDER(3, Icons.Filled.FolderOpen),
    REMOVE(4, Icons.Filled.Clear),
    FILE_DOWNLOAD_DONE(5, Icons.Filled.FileDownloadDone),
    FILE_DOWNLOAD(6, Icons.Filled.FileDownload),
    ADD_FILE(6, Icons.Filled.Add)
}
