/*
 * Builds row content that shows only a PrefixType's title.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.PrefixType

/**
 * Not composable itself: it returns a composable RowScope lambda, so it can be called outside
 * composition.
 */
fun PrefixTypeMenuItem(
    item: PrefixType
): @Composable RowScope.() -> Unit = {
        Text(
            text = item.title
        )
}
