/*
 * Shared Function1 of Boolean; each invoke returns without touching anything.
 */
package ru.obmenia.tabs

/**
 * Flag handler that does nothing; the value given to it is discarded.
 */
internal object StateTabsDiscreteness2gFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
