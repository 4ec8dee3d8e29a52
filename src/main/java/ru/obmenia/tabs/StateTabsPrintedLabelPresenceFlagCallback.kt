/*
 * Singleton Boolean handler; each call to invoke simply returns Unit.
 */
package ru.obmenia.tabs

/**
 * Takes the new flag value and does nothing with it at all.
 */
internal object StateTabsPrintedLabelPresenceFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
