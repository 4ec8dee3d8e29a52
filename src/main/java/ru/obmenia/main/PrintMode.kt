/*
 * Defines three print modes, from printing prohibited to automatic printing, each with an integer
 * code and a Russian title, and looks up a mode by its code.
 */
package ru.obmenia.main

enum class PrintMode(val code: Int, val title: String) {
    PROHIBITED(0, "Печать запрещена"),ALLOWED(1, "Печать разрешена"),AUTO(2, "Автопечать");
    companion object {
        private val types =
                mutableMapOf<Int, PrintMode>().apply() {
                    val map = PrintMode.values()
                    for(x in map.indices) {
                        put(map[x].code, map[x])
                    }
                }.toMap()
        /**
         * A null code or an unmatched code gives null.
         */
        fun findByCode(code: Int?): PrintMode? = types[code]
    }
}
