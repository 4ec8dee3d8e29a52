/*
 * Shared Boolean handler whose invoke returns immediately for either value.
 */
package ru.obmenia.tabs

/**
 * Ignores the flag it receives, so reporting a change here has no effect.
 */
internal object StateTabsPaperPresenceFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
