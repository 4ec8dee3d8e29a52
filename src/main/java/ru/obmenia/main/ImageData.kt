/*
 * Carries one picture's line bytes, size and number; data-class equality compares the array by
 * reference.
 */
package ru.obmenia.main

data class ImageData(
    val lineData: ByteArray,
    val pictureWidth: Int,
    val pictureHeight: Int,
    val pictureNumber: Int
)
