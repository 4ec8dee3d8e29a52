/*
 * Two-state on/off enum keyed by integer code with display titles.
 */
package ru.obmenia.main

enum class OnOffState(val code: Int, val title:String) {
    OFF(0, "Выкл"),
    ON(1, "Вкл"),
    ;

    companion object {
        private val types = values().associateBy { it.code }
        /**
         * A null or unknown code yields null.
         */
        fun findByCode(code: Int?): OnOffState? = types[code]
    }
}
