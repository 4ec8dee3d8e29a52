/*
 * Boolean handler object; invoke returns without using the flag.
 */
package ru.obmenia.tabs

/**
 * The flag passed in is dropped; nothing is read or written here.
 */
internal object StateTabsWeightFixationSignFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
