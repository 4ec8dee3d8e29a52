/*
 * Singleton (String) -> Unit; the argument to invoke is never used.
 */
package ru.obmenia.tabs

/**
 * Takes the new text and does nothing with it at all afterwards.
 */
internal object StateTabsEmbodimentTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
