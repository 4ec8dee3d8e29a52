package ru.obmenia.tabs

/**
 * Receives the flag and returns immediately without storing or forwarding anything.
 */
internal object StateTabsFlagCallback18_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
