/*
 * A single String callback object; invoke returns Unit, leaving the text unused.
 */
package ru.obmenia.tabs

/**
 * Text handler with an empty body; the received string goes nowhere afterwards.
 */
internal object StateTabsScalesNumberTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
