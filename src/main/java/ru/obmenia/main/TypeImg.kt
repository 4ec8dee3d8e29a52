/*
 * Maps an image type code to its file extension, held in title.
 */
package ru.obmenia.main

enum class TypeImg(val code:Int, val title: String) {

    JPG(1, ".jpg");

    companion object {
        private val types = entries.associateBy { it.code }
        /**
         * Any code other than 1 gives null.
         */
        fun findByValue(value: Int) = types[value]
    }
}
