/*
 * A single (Boolean) -> Unit object whose invoke ignores the flag and returns.
 */
package ru.obmenia.tabs

/**
 * No-op; whatever flag arrives here, nothing is changed or stored anywhere.
 */
internal object StateTabsDiscreteness10gFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
