/*
 * Three date layouts keyed by integer code; findByCode returns null for a null code or an unknown
 * one such as 3.
 */
package ru.obmenia.main

enum class DateFormat(val code: Int, val title: String) {
    DDMMYY(0, "ДД.ММ.ГГ"),
    YYMMDD(1, "ГГ.ММ.ДД"),
    MMDDYY(2, "ММ.ДД.ГГ");

    companion object {
        private val types = DateFormat.values().associateBy { it.code }

        fun findByCode(code: Int?) = types[code]
    }
}
