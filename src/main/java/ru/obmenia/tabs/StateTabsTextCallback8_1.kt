package ru.obmenia.tabs

/**
 * Drops the received text, leaving all tab state untouched after the call.
 */
internal object StateTabsTextCallback8_1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
