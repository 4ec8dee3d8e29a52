/*
 * Label formats each carry two numeric codes and a display title, and either code can be used to
 * find the format. In every entry the second code is one less than the first.
 */
package ru.obmenia.main

enum class LabelFormatType(val firstCode: Int,
                           val secondCode: Int,
                           val title: String) {
    /**
     * Because DEFAULT has second code -1, findBySecondCode(-1) returns it, while any other
     * negative code returns null.
     */
    DEFAULT(0, -1, "Нет"),
    TYPE_01(1, 0, "58x30, ШК"),
    TYPE_02(2, 1, "58x40, ШК"),
    TYPE_03(3, 2, "58x50, ШК"),
    TYPE_04(4, 3, "58x60, ШК"),
    TYPE_05(5, 4, "58x40, ШК, с разметкой"),
    TYPE_06(6, 5, "58x60, ШК, с разметкой"),
    TYPE_07(7, 6, "58x80, ШК"),
    TYPE_08(8, 7, "58x90, ШК"),
    TYPE_09(9, 8, "58x100, ШК"),
    TYPE_10(10, 9, "58x120, ШК"),
    TYPE_11(11, 10, "Формат 1"),
    TYPE_12(12, 11, "Формат 2"),
    TYPE_13(13, 12, "Формат 3"),
    TYPE_14(14, 13, "Формат 4"),
    TYPE_15(15, 14, "Формат 5");

    companion object {
        private val types1 = values().associateBy(LabelFormatType::firstCode)
        /**
         * Each code is unique across entries, so associateBy never overwrites one entry with
         * another.
         */
        private val types2 = values().associateBy(LabelFormatType::secondCode)
        fun findByFirstCode(code: Int?) = types1[code]
        fun findBySecondCode(code: Int?) = types2[code]
    }
}
