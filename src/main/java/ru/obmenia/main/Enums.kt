/*
 * Joins the letters of the given chars, e.g. PREFIX, NUMBER, NUMBER gives "PNN"; an empty array
 * gives "".
 */
package ru.obmenia.main

internal fun getBarcodeStructure(chars: Array<BarcodeChars>) = chars.map { it.code }.joinToString("")
