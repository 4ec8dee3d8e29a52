/*
 * Shows a label format's title as a Text inside a row, for use as dropdown item content.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.LabelFormatType

@Composable
fun RowScope.LabelFormatItemTitle(item: LabelFormatType) {
    // Shows only the title; the secondCode the action stores is not shown.
    Text(
        text = item.title
    )
}
