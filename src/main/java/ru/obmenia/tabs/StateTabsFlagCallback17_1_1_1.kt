package ru.obmenia.tabs

/**
 * No-op handler; invoking it with true or false behaves the same.
 */
internal object StateTabsFlagCallback17_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
