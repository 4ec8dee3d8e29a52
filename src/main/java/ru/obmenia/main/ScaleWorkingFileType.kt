/*
 * Enumerates file kinds handled for a scale, each with a numeric code and a label.
 */
package ru.obmenia.main

enum class ScaleWorkingFileType (
    val code: Int,
    val title: String
) {

    FILE(0, "Любой файл"),
    CONFIG(1, "Файл конфигурации"),
    APK(2, "Файл обновления"),
    LOG(3, "Файл логов")
}
