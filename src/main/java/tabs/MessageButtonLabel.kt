/*
 * Shows a message-button menu item as a text label with its title.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.MessButton

@Composable
fun RowScope.MessageButtonLabel(item: MessButton) {
    Text(item.title)
}
