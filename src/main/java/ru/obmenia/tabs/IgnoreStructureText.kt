package ru.obmenia.tabs

// Value-change handler that deliberately ignores the entered text.
object IgnoreStructureText : (String) -> Unit {
    /**
     * Body stays empty, so typed text never updates any state.
     */
    override fun invoke(it: String) {}
}
