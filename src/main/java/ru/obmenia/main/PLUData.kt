/*
 * Holds one PLU record for a scale, with dates stored as separate day, month and year fields.
 */
package ru.obmenia.main

/**
 * Only the two names and ROSTEST are non-null; other fields are nullable, and those with null
 * defaults may be omitted.
 */
data class PLUData(
    val PLUNumber: Int?,
    val itemCode: Int?,
    val nameFirst:String,
    val nameSecond:String,
    val price:Int?,
    val shelfLife:Int?,
    val tare:Int?,
    val useGroupCodeAsProp:Int? = null,
    val groupCode:Int?,
    val manufacturedDateDay:Int? = null,
    val manufacturedDateMonth:Int? = null,
    val manufacturedDateYear:Int? = null,
    val messageNumber:Int?,
    val ROSTEST:String,
    val labelFormat:Int? = null,
    val BCFormat:Int? = null,
    val expiryDateDay:Int? = null,
    val expiryDateMonth:Int? = null,
    val expiryDateYear:Int? = null,
    val error:Int? = null
)
