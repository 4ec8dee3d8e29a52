/*
 * Builds row content that shows the group-code button's title as a single Text element.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AssignGroupCodeButton

fun GroupCodeRowButtonItemTitle(
    item: AssignGroupCodeButton,
): @Composable RowScope.() -> Unit = {
        Text(item.title)
}
