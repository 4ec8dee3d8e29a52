/*
 * Shows a blocking Swing file chooser and, only on approval, writes the picks into the shared list
 * and the chosen path into two Compose states. The dialog type chooses directory or file mode,
 * whether image filters are added, and save versus open. multiple turns on multi-selection.
 * currentDirectory both sets where the dialog starts and receives the latest pick.
 */
package ru.obmenia.elements

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import javax.imageio.ImageIO
import javax.swing.JFileChooser
import javax.swing.filechooser.FileNameExtensionFilter
import ru.obmenia.main.FileDialogType
import tabs.FileStatus

fun folderDialog(
    files: MutableList<FileStatus>,
    folder: MutableState<String>,fileDialogType: FileDialogType,currentDirectory : MutableState<String>, multiple:Boolean = false) {
    val fileChooser = JFileChooser()
    fileChooser.isMultiSelectionEnabled = multiple
    // An empty string means no directory is remembered yet.
    if (currentDirectory.value != ""){
        fileChooser.currentDirectory = File(currentDirectory.value)
    }
    // Only OPEN_DIR selects directories; SAVE_FILE, OPEN_IMG and any other type select files.
    fileChooser.fileSelectionMode =
        if (fileDialogType == FileDialogType.OPEN_DIR) {
            JFileChooser.DIRECTORIES_ONLY
        } else {
            JFileChooser.FILES_ONLY
        }
    if (fileDialogType == FileDialogType.OPEN_IMG){
        // Without "All files", only formats ImageIO can decode, one filter per format name, are
        // selectable.
        fileChooser.isAcceptAllFileFilterUsed = false
        val readerFormatNames = ImageIO.getReaderFormatNames()
        // Each format name is both the filter's description and its extension.
        // FileNameExtensionFilter ignores case, so names that differ only in case give separate
        // filters that match the same files.
        readerFormatNames.forEach { imageExtension ->
            val fileNameExtensionFilter = FileNameExtensionFilter(imageExtension, imageExtension)
            fileChooser.addChoosableFileFilter(fileNameExtensionFilter)
        }
    }
    // The dialog has no parent window, and the call does not return until the dialog closes.
    val option = if (fileDialogType == FileDialogType.SAVE_FILE) {
        fileChooser.showSaveDialog(null)
    } else {
        fileChooser.showOpenDialog(null)
    }
    if (option == JFileChooser.APPROVE_OPTION) {
        // The list is replaced only on approval, so cancelling keeps the previous selection.
        files.clear()
        if (multiple){
            for (i in fileChooser.selectedFiles) {
                files.add(FileStatus(file = mutableStateOf(i)))
            }
        } else {
            // In single mode the stored File is rebuilt from the absolute path, so it never holds
            // a relative one.
            files.add(FileStatus(file = mutableStateOf(File(fileChooser.selectedFile.absolutePath))))
        }
        // In OPEN_DIR mode this is the chosen directory itself.
        folder.value = fileChooser.selectedFile.absolutePath
        // This stores the chosen path itself; JFileChooser opens a file's parent folder when given
        // a file, so the next dialog starts beside it.
        currentDirectory.value = fileChooser.selectedFile.absolutePath
    }

}
