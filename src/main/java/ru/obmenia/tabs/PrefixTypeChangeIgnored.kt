package ru.obmenia.tabs

/**
 * Accepts any string and discards it, leaving all state unchanged.
 */
val PrefixTypeChangeIgnored: (String) -> Unit = {
    // do nothing
}
