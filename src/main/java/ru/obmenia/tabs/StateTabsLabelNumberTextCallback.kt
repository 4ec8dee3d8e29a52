/*
 * String handler object with no state and an empty invoke.
 */
package ru.obmenia.tabs

/**
 * Discards the string it is given and touches no shared state at all.
 */
internal object StateTabsLabelNumberTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
