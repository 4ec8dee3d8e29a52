/*
 * Lists the menu sections, each with a position index and a Russian title; findByIndex maps an
 * index back to its section.
 */
package ru.obmenia.main

enum class TitlesMenuList(val index: Int, val title: String) {

    SCALE(0, "Работа с весами"),
    STATE(1, "Состояние весов"),
    PRODUCT_MESSAGE(2, "Товары и сообщения"),
    SYSTEM(3, "Системные настройки"),
    BARCODE(4, "Штрихкод"),
    LABEL_FORMAT(5, "Формат этикетки");

    companion object {
        private val types = entries.associateBy { it.index }
        /**
         * A null or out-of-range index gives null.
         */
        infix fun findByIndex(index: Int?): TitlesMenuList? = types[index]
    }
}
