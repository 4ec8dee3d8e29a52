/*
 * Pairs each clock format with a numeric code and a Russian display title, looked up by code.
 */
package ru.obmenia.main

enum class TimeFormat(val code: Int, val title: String) {
    F12(0, "12-часовой"),
    F24(1, "24-часовой");

    companion object {
        private val types = entries.associateBy { it.code }
        /**
         * A null or unknown code gives null.
         */
        infix fun findByCode(code: Int?): TimeFormat? = types[code]
    }
}
