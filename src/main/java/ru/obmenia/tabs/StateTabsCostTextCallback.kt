/*
 * Shared (String) -> Unit object; invoke returns without using its text.
 */
package ru.obmenia.tabs

/**
 * Does nothing with the text, so any value reported here changes nothing.
 */
internal object StateTabsCostTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
