/*
 * Defines three prefix kinds, each with an integer code and a Russian title, and looks up a
 * constant by its code.
 */
package ru.obmenia.main

enum class Prefixes (val code: Int, val title: String) {
    WEIGHT(0, "Весовой"),PIECE(1, "Штучный"),TOTAL(2, "Итоговый");

    companion object {
        private val types =
                    mutableMapOf<Int, Prefixes>().apply() {
                        val map = Prefixes.values()
                        for(x in map.indices) {
                            put(map[x].code, map[x])
                        }
                    }.toMap()
        /**
         * A null code or a code other than 0, 1 or 2 gives null.
         */
        fun findByCode(code: Int?): Prefixes? = types[code]
    }

}
