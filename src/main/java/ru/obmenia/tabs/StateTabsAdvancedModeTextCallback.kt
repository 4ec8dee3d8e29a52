/*
 * Singleton String callback whose invoke returns at once, ignoring its argument.
 */
package ru.obmenia.tabs

/**
 * Ignores its text argument, so callers can invoke it freely at any time.
 */
internal object StateTabsAdvancedModeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
