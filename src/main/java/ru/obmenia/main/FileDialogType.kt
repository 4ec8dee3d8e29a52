/*
 * Four file dialog kinds, numbered 0 to 3 in declaration order.
 */
package ru.obmenia.main

enum class FileDialogType(val code: Int) {
    OPEN_DIR(0),
    OPEN_FILE(1),
    OPEN_IMG(2),
    SAVE_FILE(3)
}
