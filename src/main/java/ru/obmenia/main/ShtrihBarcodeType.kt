/*
 * Maps barcode layout codes 0 to 14 to layout strings and back. Each layout is built once, when
 * the enum loads, by passing a sum of BarcodeChars pieces to getBarcodeStructure. The result is
 * stored as title, and the companion lookups compare either that string or the code. BARCODE_NONE
 * carries a plain label as its title instead.
 */
package ru.obmenia.main

/**
 * title doubles as the layout string, so two equal titles would make the reverse lookup always
 * return the earlier constant.
 */
enum class ShtrihBarcodeType (
    val code: Int,
    val title: String
) {
    /**
     * Counting each single entry as 1, the counts here total 2+5+1+4+1 = 13. Every layout below
     * also totals 13.
     */
    BARCODE_1(1,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(5) +
                    BarcodeChars.CHECKSUM_CODE +
                    BarcodeChars.VALUE.mul(4) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    BARCODE_2(2,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(4) +
                    BarcodeChars.CHECKSUM_CODE +
                    BarcodeChars.VALUE.mul(5) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    /**
     * From here on there is no CHECKSUM_CODE entry, so NUMBER and VALUE absorb it: 2+6+4+1 = 13.
     */
    BARCODE_3(3,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(6) +
                    BarcodeChars.VALUE.mul(4) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    BARCODE_4(4,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(5) +
                    BarcodeChars.VALUE.mul(5) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    BARCODE_5(5,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(4) +
                    BarcodeChars.VALUE.mul(6) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    /**
     * Layouts 6 to 8 repeat the NUMBER splits of 3 to 5, with QUANTITY in place of VALUE.
     */
    BARCODE_6(6,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(6) +
                    BarcodeChars.QUANTITY.mul(4) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    BARCODE_7(7,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(5) +
                    BarcodeChars.QUANTITY.mul(5) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    BARCODE_8(8,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(2) +
                    BarcodeChars.NUMBER.mul(4) +
                    BarcodeChars.QUANTITY.mul(6) +
                    BarcodeChars.CHECKSUM_EAN13
        )

    ),
    /**
     * This is the only layout with a single PREFIX, so the NUMBER and QUANTITY counts total
     * 1+6+5+1 = 13.
     */
    BARCODE_9(9,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(1) +
                    BarcodeChars.NUMBER.mul(6) +
                    BarcodeChars.QUANTITY.mul(5) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    /**
     * Layouts 10 to 14 use three PREFIX entries and move one count at a time from ORGANIZATION to
     * NUMBER, from 7+2 down to 3+6.
     */
    BARCODE_10(10,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(3) +
                    BarcodeChars.ORGANIZATION.mul(7) +
                    BarcodeChars.NUMBER.mul(2) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    BARCODE_11(11,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(3) +
                    BarcodeChars.ORGANIZATION.mul(6) +
                    BarcodeChars.NUMBER.mul(3) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    BARCODE_12(12,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(3) +
                    BarcodeChars.ORGANIZATION.mul(5) +
                    BarcodeChars.NUMBER.mul(4) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    BARCODE_13(13,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(3) +
                    BarcodeChars.ORGANIZATION.mul(4) +
                    BarcodeChars.NUMBER.mul(5) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    BARCODE_14(14,
        getBarcodeStructure(
            BarcodeChars.PREFIX.mul(3) +
                    BarcodeChars.ORGANIZATION.mul(3) +
                    BarcodeChars.NUMBER.mul(6) +
                    BarcodeChars.CHECKSUM_EAN13
        )
    ),
    /**
     * Its title is a label rather than a built layout, yet getShtrihBarcodeCode on that label
     * still returns 0.
     */
    BARCODE_NONE(0, "ШК отключен");

    /**
     * Both lookups scan values() in declaration order and stop at the first match.
     */
    companion object {
        /**
         * The title must match exactly. An unknown structure returns the code of BARCODE_NONE.
         */
        fun getShtrihBarcodeCode (barcodeStructure: String) = values().firstOrNull {
            it.title == barcodeStructure
        }?.code ?: BARCODE_NONE.code

        /**
         * An unknown code returns null. Code 0 returns the BARCODE_NONE label, and code 4 returns
         * BARCODE_4's built string.
         */
        fun getBarcodeStructureByShtrihBarcodeCode (code: Int) = values().firstOrNull {
            it.code == code
        }?.title

    }

}
