/*
 * Boolean handler object with no state and an empty invoke.
 */
package ru.obmenia.tabs

/**
 * No-op flag handler; calling it leaves every state exactly as it was.
 */
internal object StateTabsLabelPositioningFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
