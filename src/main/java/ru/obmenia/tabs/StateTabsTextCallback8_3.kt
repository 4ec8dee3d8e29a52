package ru.obmenia.tabs

/**
 * Ignores the text it receives, so edits routed here are not kept.
 */
internal object StateTabsTextCallback8_3 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
