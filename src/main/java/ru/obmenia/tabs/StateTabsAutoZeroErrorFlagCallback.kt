/*
 * Singleton Boolean callback; invoke has an empty body and returns Unit.
 */
package ru.obmenia.tabs

/**
 * Ignores its flag argument, so callers can invoke it freely at any time.
 */
internal object StateTabsAutoZeroErrorFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
