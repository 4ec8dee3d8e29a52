package ru.obmenia.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.PrefixType

/**
 * Dropdown row content for one PrefixType; the row shows only its title.
 */
class PrefixTypeMenuItem(
    private val item: PrefixType
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(dropdownMenuItem: RowScope) {
        Text(
            text = item.title
        )
    }
}
