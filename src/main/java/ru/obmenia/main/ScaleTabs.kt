/*
 * Lists the scale screen's three tabs, each with a position, a label and a width fraction, and
 * finds a tab by its position.
 */
package ru.obmenia.main

enum class ScaleTabs (
    val index: Int,
    val title: String,
    val sizeTab: Float,
){
    STATE(0, "О весах", 0.33f),
    GET_FILE(1, "Получить файл", 0.5f),
    SEND_FILE(2, "Отправить файл", 1f);

    companion object {
        private val types = values().associateBy { it.index }
        /**
         * A null or unknown index yields null.
         */
        fun findByIndex(index: Int?) = types[index]
    }
}
