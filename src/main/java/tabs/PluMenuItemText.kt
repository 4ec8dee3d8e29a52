/*
 * Composable label for the PLU-fetch menu item; since it reads the advanced flag's state, it
 * recomposes with the extended-PLU wording whenever that flag changes.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PluMenuItemText(
    private val isAdvancedPLU: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        Text(
            if (!isAdvancedPLU.value)
                "Получить ПЛУ"
            else "Получить расширенное ПЛУ"
        )
    }
}
