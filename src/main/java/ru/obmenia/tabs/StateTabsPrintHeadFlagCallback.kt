/*
 * One (Boolean) -> Unit instance; invoke returns without reading its flag.
 */
package ru.obmenia.tabs

/**
 * Accepts the boolean and discards it, with no side effects of any kind.
 */
internal object StateTabsPrintHeadFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
