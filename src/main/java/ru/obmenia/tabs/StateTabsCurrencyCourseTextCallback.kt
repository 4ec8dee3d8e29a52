/*
 * A single String callback instance; invoking it with any text does nothing.
 */
package ru.obmenia.tabs

/**
 * Receives the text and returns immediately without storing or forwarding anything.
 */
internal object StateTabsCurrencyCourseTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
