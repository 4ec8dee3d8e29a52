/*
 * Names two product kinds, weighed goods and piece goods, each with a code and a title.
 */
package ru.obmenia.main

enum class ProductType(val code: Int, val title: String) {
    WEIGHT_GOOD(0, "Весовой товар"),PIECE_GOOD(1, "Штучный товар")
}
