/*
 * Shows a user-text line number as plain Text. The RowScope receiver limits its callers to Row
 * content.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.UserTextLineNumberText(lineNumber: Int) {
    // Shows the number in decimal as given, with no offset added.
    Text(
        text = lineNumber.toString()
    )
}
