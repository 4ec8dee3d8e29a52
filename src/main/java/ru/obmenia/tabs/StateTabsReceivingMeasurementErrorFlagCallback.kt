/*
 * A (Boolean) -> Unit object whose invoke performs no work at all.
 */
package ru.obmenia.tabs

/**
 * Empty body, so a change sent to this handler is simply lost.
 */
internal object StateTabsReceivingMeasurementErrorFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
