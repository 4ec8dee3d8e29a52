/*
 * Lists prefix types by integer code and display title, and resolves a code to its entry through a
 * map built once.
 */
package ru.obmenia.main

enum class PrefixType(val code: Int, val title:String) {
    SCALE_NUMBER(0, "Номер весов"),
    PRODUCT_GROUP_CODE(1, "Групповой код товара"),
    PREFIX_PIECE_WEIGHT(2, "Штучный/Весовой префикс"),
    PREFIX_GS1(3, "Префикс GS1"),
    ;

    companion object {
        private val types = values().associateBy { it.code }
        /**
         * Null or unknown codes return null.
         */
        fun findByCode(code: Int?): PrefixType? = types[code]
    }
}
