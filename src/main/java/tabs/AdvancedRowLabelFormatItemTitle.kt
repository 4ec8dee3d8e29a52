/*
 * Builds row content that shows the label format's title as a single Text element.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.LabelFormatType

fun AdvancedRowLabelFormatItemTitle(
    item: LabelFormatType,
): @Composable RowScope.() -> Unit = {
        Text(item.title)
}
