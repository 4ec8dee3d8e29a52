/*
 * (String) -> Unit object; invoke is empty and returns immediately.
 */
package ru.obmenia.tabs

/**
 * The text passed in is dropped; nothing is read or written here.
 */
internal object StateTabsTareTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
