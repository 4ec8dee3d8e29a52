/*
 * Boolean callback singleton; the body of its invoke is completely empty.
 */
package ru.obmenia.tabs

/**
 * The boolean is ignored, and calling this updates no state at all.
 */
internal object StateTabsDiscreteness1gFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
