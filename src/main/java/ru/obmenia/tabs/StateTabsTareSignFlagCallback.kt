/*
 * Boolean callback singleton whose invoke neither reads nor stores anything.
 */
package ru.obmenia.tabs

/**
 * Discards the boolean it is given and touches no shared state at all.
 */
internal object StateTabsTareSignFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
