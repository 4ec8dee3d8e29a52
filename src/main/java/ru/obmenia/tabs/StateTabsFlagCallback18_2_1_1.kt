package ru.obmenia.tabs

/**
 * Empty body, so a change sent to this handler is simply lost.
 */
internal object StateTabsFlagCallback18_2_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
