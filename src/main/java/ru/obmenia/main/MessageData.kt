/*
 * Value type carrying message text, two nullable numbers, and an optional error that defaults to
 * null.
 */
package ru.obmenia.main

data class MessageData(val messageNumber: Int?, val stringNumber: Int?, val messageString: String, val error: Int? = null)
