/*
 * Bundles a set of nullable integer font settings, one per named field, with an optional error
 * value, into a single immutable value object.
 */
package ru.obmenia.main

/**
 * As a data class, equality, hashing and copy cover every property, error included; only error has
 * a default, so callers must pass each font value explicitly, even when it is null.
 */
data class FontParams(
    val fontGoodsName: Int?,
    val fontShopName: Int?,
    val fontDate: Int?,
    val fontTime: Int?,
    val fontShelfLife: Int?,
    val fontWeight: Int?,
    val fontTare: Int?,
    val fontPrice: Int?,
    val fontLabelNumber: Int?,
    val fontScalesNumber: Int?,
    val fontGroupCode: Int?,
    val fontMessage: Int?,
    val fontCost: Int?,
    val fontInscrPackage: Int?,
    val fontInscrShelfLife: Int?,
    val fontInscrWeight: Int?,
    val fontInscrPrice: Int?,
    val fontInscrCost: Int?,
    val fontPLUNumber: Int?,
    val fontItemCode: Int?,
    val fontSumCount: Int?,
    val fontExpiryDate: Int?,
    val fontManufacturedDate: Int?,
    val fontBrutto: Int?,
    val fontNetto: Int?,
    val fontCurrEquiv: Int?,
    val fontInscrExpiry: Int?,
    val fontInscrManufactured: Int?,
    val fontInscrBrutto: Int?,
    val fontStaticText1: Int?,
    val fontStaticText2: Int?,
    val fontStaticText3: Int?,
    val fontStaticText4: Int?,
    val fontStaticText5: Int?,
    val error: Int? = null
)
