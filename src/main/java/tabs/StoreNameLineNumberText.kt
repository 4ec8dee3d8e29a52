/*
 * Shows a store-name line number as plain Text. The RowScope receiver means it can only be called
 * inside a Row.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.StoreNameLineNumberText(lineNumber: Int) {
    // Shows the number in decimal as given, with no offset added.
    Text(
        text = lineNumber.toString()
    )
}
