package ru.obmenia.tabs

/**
 * Ignores the flag it receives, so reporting a change here has no effect.
 */
internal object StateTabsFlagCallback11_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
