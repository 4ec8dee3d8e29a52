/*
 * Builds row content that shows the group-code option's title as a single Text element.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AssignGroupCode

fun GroupCodeRowItemTitle(
    item: AssignGroupCode,
): @Composable RowScope.() -> Unit = {
        Text(item.title)
}
