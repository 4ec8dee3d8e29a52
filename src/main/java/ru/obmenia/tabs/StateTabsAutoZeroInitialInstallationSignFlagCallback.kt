/*
 * Implements (Boolean) -> Unit as a single object whose invoke does nothing at all.
 */
package ru.obmenia.tabs

/**
 * Flag handler with an empty body; the received value goes nowhere afterwards.
 */
internal object StateTabsAutoZeroInitialInstallationSignFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
