package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AssignGroupCodeButton

/**
 * Menu row content that shows only the button title and never reads the scope.
 */
class GroupCodeRowButtonItemTitle(
    private val item: AssignGroupCodeButton,
): @Composable RowScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(item.title)
    }

}
