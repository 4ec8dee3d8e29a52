/*
 * String handler singleton with an empty invoke and no state.
 */
package ru.obmenia.tabs

/**
 * The string is ignored, and calling this updates no state at all.
 */
internal object StateTabsSSumTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
