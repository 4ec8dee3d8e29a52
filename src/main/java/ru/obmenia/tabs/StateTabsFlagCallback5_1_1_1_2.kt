package ru.obmenia.tabs

/**
 * Flag handler that does nothing; the value given to it is discarded.
 */
internal object StateTabsFlagCallback5_1_1_1_2: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
