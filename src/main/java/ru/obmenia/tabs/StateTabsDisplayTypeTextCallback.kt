/*
 * String callback object; invoke accepts any text and does nothing with it.
 */
package ru.obmenia.tabs

/**
 * Drops the received text, leaving all tab state untouched after the call.
 */
internal object StateTabsDisplayTypeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
