/*
 * Holds optional X and Y positions for named label elements, such as pictures, dates, inscriptions
 * and five static texts, as one read-only value.
 */
package ru.obmenia.main

/**
 * Only error has a default (null), so callers must pass all thirty-one other values; as a data
 * class it compares by value and supports copy.
 */
data class LabelParamsEx(
    val picture3XPos: Int?,
    val picture3YPos: Int?,
    val picture4XPos: Int?,
    val picture4YPos: Int?,
    val expiryDateXPos: Int?,
    val expiryDateYPos: Int?,
    val manufacturedDataXPos: Int?,
    val manufacturedDataYPos: Int?,
    val bruttoXPos: Int?,
    val bruttoYPos: Int?,
    val nettoXPos: Int?,
    val nettoYPos: Int?,
    val currEquivXPos: Int?,
    val currEquivYPos: Int?,
    val inscrExpiryXPos: Int?,
    val inscrExpiryYPos: Int?,
    val inscrManufacturedXPos: Int?,
    val inscrManufacturedYPos: Int?,
    val inscrBruttoXPos: Int?,
    val inscrBruttoYPos: Int?,
    val staticText1XPos: Int?,
    val staticText1YPos: Int?,
    val staticText2XPos: Int?,
    val staticText2YPos: Int?,
    val staticText3XPos: Int?,
    val staticText3YPos: Int?,
    val staticText4XPos: Int?,
    val staticText4YPos: Int?,
    val staticText5XPos: Int?,
    val staticText5YPos: Int?,
    val BCTestLine: Int?,
    val error: Int? = null
)
