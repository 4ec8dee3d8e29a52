package ru.obmenia.main

/**
 * Every field but Error lacks a default, so each must be passed, even as null; only Error may be
 * left out. Generated equals, hashCode and copy cover all fields, Error included.
 */
data class FontParams(
    val FontGoodsName: Int?,
    val FontShopName: Int?,
    val FontDate: Int?,
    val FontTime: Int?,
    val FontShelfLife: Int?,
    val FontWeight: Int?,
    val FontTare: Int?,
    val FontPrice: Int?,
    val FontLabelNumber: Int?,
    val FontScalesNumber: Int?,
    val FontGroupCode: Int?,
    val FontMessage: Int?,
    val FontCost: Int?,
    val FontInscrPackage: Int?,
    val FontInscrShelfLife: Int?,
    val FontInscrWeight: Int?,
    val FontInscrPrice: Int?,
    val FontInscrCost: Int?,
    val FontPLUNumber: Int?,
    val FontItemCode: Int?,
    val FontSumCount: Int?,
    val FontExpiryDate: Int?,
    val FontManufacturedDate: Int?,
    val FontBrutto: Int?,
    val FontNetto: Int?,
    val FontCurrEquiv: Int?,
    val FontInscrExpiry: Int?,
    val FontInscrManufactured: Int?,
    val FontInscrBrutto: Int?,
    val FontStaticText1: Int?,
    val FontStaticText2: Int?,
    val FontStaticText3: Int?,
    val FontStaticText4: Int?,
    val FontStaticText5: Int?,
    val Error: Int? = null
)
