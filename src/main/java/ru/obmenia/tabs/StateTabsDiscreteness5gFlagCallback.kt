/*
 * One (Boolean) -> Unit instance with an empty invoke method and no fields.
 */
package ru.obmenia.tabs

/**
 * Drops the received flag, leaving all tab state untouched after the call.
 */
internal object StateTabsDiscreteness5gFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
