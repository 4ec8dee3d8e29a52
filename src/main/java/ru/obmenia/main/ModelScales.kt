/*
 * Resolves integer scale model codes to enum entries with display titles.
 */
package ru.obmenia.main

enum class ModelScales(
    val code: Int,
    val title: String
) {
    NOT_FOUND(-1, "Ошибка"),
    TEST_BALANCE(1, "Test Balance");

    companion object {
        private val types = ModelScales.values().associateBy(ModelScales::code)
        /**
         * Unknown codes give null, not NOT_FOUND.
         */
        fun findByValue(value: Int): ModelScales? = types[value]
    }
}
