/*
 * One shared Boolean handler; each call returns without reading the flag.
 */
package ru.obmenia.tabs

/**
 * Does nothing with the flag, so reporting any value here changes nothing.
 */
internal object StateTabsAutoZeroingSignFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
