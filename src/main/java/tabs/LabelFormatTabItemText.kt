/*
 * Renders a label-parameter button's title as plain text and is invoked like a function with the
 * enclosing row scope.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.LabelParametersButton

class LabelFormatTabItemText(private val item: LabelParametersButton) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = item.title)
    }
}
