/*
 * Letters that mark the role of each position in a barcode structure string.
 */
package ru.obmenia.main

enum class BarcodeChars(val code: Char) {
    PREFIX('P'),
    NUMBER('N'),
    VALUE('V'),
    QUANTITY('Q'),
    ORGANIZATION('O'),
    CHECKSUM_EAN13('C'),
    CHECKSUM_CODE('c');

    /**
     * Returns a new array of mul copies of this constant, e.g. NUMBER.mul(3) gives N, N, N; a
     * negative mul throws.
     */
    fun mul(mul: Int): Array<BarcodeChars> {
        var chars = Array(mul) { this }
        repeat(mul) { chars[it] = this }
        return chars
    }
}
