package ru.obmenia.tabs

/**
 * No-op text handler; calling it leaves every state exactly as it was.
 */
internal object StateTabsTextCallback3_3 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
