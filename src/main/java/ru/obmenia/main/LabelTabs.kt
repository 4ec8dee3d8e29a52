/*
 * Three tabs indexed 0 to 2 with titles; findByIndex gives null for null or other indexes.
 */
package ru.obmenia.main

enum class LabelTabs(val index: Int, val title: String) {
    PARAMETERS(0, "Параметры этикетки"),
    CURRENT(1, "Текущие значения"),
    IMAGE(2, "Изображение");

    companion object {
        private val types = values().associateBy(LabelTabs::index)
        fun findByIndex(index: Int?) = types[index]
    }
}
