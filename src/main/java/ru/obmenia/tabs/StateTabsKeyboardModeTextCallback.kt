/*
 * A (String) -> Unit singleton that performs no action when invoked.
 */
package ru.obmenia.tabs

/**
 * Accepts the string and discards it, with no side effects of any kind.
 */
internal object StateTabsKeyboardModeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
