/*
 * Passable as a (Boolean) -> Unit; its invoke performs no work whatsoever.
 */
package ru.obmenia.tabs

/**
 * No-op handler; invoking it with true or false behaves the same.
 */
internal object StateTabsCalmingWeightSignFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
