package ru.obmenia.main

/**
 * Joins the letters, so PREFIX followed by NUMBER.mul(2) gives "PNN".
 */
internal fun Array<BarcodeChars>.getBarcodeStructure() = this.map { it.code }.joinToString("")
