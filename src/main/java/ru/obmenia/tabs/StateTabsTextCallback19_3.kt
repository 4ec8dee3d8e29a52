package ru.obmenia.tabs

/**
 * Does nothing with the text, so any value reported here changes nothing.
 */
internal object StateTabsTextCallback19_3 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
