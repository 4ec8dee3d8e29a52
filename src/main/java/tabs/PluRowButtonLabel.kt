/*
 * Renders the PLU write button's text, which switches between a plain and an extended label as
 * isAdvancedPLU changes.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.PluRowButtonLabel(isAdvancedPLU: MutableState<Boolean>) = Text(
    text = if (!isAdvancedPLU.value) "Записать ПЛУ" else "Записать расширенное ПЛУ"
)
