/*
 * Singleton String callback; every invoke call simply returns Unit without side effects.
 */
package ru.obmenia.tabs

/**
 * Receives the text and returns immediately without storing or forwarding anything.
 */
internal object StateTabsDateTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
