package ru.obmenia.tabs

/**
 * The boolean is ignored, and calling this updates no state at all.
 */
internal object StateTabsFlagCallback5_1_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
