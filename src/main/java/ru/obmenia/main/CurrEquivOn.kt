package ru.obmenia.main

enum class CurrEquivOn(val code: Int, val title: String) {
    NOT_COUNT(0, "Не подсчитывать"),
    COUNT(1, "Подсчитывать");

    /**
     * The lookup map is built once from all constants, keyed by code.
     */
    companion object {
        private val types = CurrEquivOn.values().associateBy { it.code }

        /**
         * Returns null for a null code or an unknown one such as 5.
         */
        fun findByCode(code: Int?) = types[code]
    }
}
