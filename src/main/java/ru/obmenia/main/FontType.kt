/*
 * Seven font types, each with a code, cell width and height and two scaling factors, are looked up
 * by code through a map built once from all entries.
 */
package ru.obmenia.main

enum class FontType(val code: Int,
                    val width: Int,
                    val height: Int,
                    val verticalScaling: Int,
                    val horizontalScaling: Int) {
    TYPE0(0, 8, 8, 1, 1),
    TYPE1(1, 8, 8, 3, 1),
    TYPE2(2, 8, 16, 1, 1),
    TYPE3(3, 8, 16, 2, 1),
    TYPE4(4, 8, 16, 4, 2),
    TYPE5(5, 12, 24, 1, 1),
    TYPE6(6, 12, 24, 2, 1);

    companion object {
        private val types = values().associateBy(FontType::code)
        /**
         * Gives null for a null code or any code outside 0 to 6.
         */
        fun findByCode(code: Int?) = types[code]
    }
}
