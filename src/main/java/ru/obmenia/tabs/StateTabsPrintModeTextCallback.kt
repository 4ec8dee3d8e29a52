/*
 * Shared String callback whose invoke has no statements in its body.
 */
package ru.obmenia.tabs

/**
 * Takes the new text and does nothing with it, even when empty.
 */
internal object StateTabsPrintModeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
