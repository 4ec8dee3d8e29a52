package ru.obmenia.main

/**
 * Every number may be null. Error stays null unless given.
 */
data class MessageData(val MessageNumber: Int?, val StringNumber: Int?, val MessageString: String, val Error: Int? = null)
