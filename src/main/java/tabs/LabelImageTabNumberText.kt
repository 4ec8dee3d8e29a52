/*
 * Shows a tab's index as its label text, so index 3 renders as "3", when invoked from a row.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LabelImageTabNumberText(
    private val index: Int
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = index.toString())
    }
}
