package ru.obmenia.main

/**
 * Fields without a default must always be given, even as null; dates are held as separate day,
 * month and year numbers.
 */
data class PLUData(
    val PLUNumber: Int?,
    val ItemCode: Int?,
    val NameFirst:String,
    val NameSecond:String,
    val Price:Int?,
    val ShelfLife:Int?,
    val Tare:Int?,
    val UseGroupCodeAsProp:Int? = null,
    val GroupCode:Int?,
    val ManufacturedDateDay:Int? = null,
    val ManufacturedDateMonth:Int? = null,
    val ManufacturedDateYear:Int? = null,
    val MessageNumber:Int?,
    val ROSTEST:String,
    val LabelFormat:Int? = null,
    val BCFormat:Int? = null,
    val ExpiryDateDay:Int? = null,
    val ExpiryDateMonth:Int? = null,
    val ExpiryDateYear:Int? = null,
    val Error:Int? = null
)
