/*
 * Two options, each pairing an integer code with a Russian display title.
 */
package ru.obmenia.main

enum class AssignGroupCode(val code: Int, val title: String) {
    GROUP_CODE(0, "Групповой код"),
    DATE(1, "Дата изготовления товара")
}
