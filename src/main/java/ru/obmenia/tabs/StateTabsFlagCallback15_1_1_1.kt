package ru.obmenia.tabs

/**
 * The flag passed in is dropped; nothing is read or written here.
 */
internal object StateTabsFlagCallback15_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
