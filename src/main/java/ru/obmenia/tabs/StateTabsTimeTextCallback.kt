/*
 * Singleton String handler; invoke accepts the text and does nothing.
 */
package ru.obmenia.tabs

/**
 * Empty body, so text sent to this handler is simply lost on arrival.
 */
internal object StateTabsTimeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
