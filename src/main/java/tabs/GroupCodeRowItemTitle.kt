package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AssignGroupCode

/**
 * Menu row content that shows only the usage option title and never reads the scope.
 */
class GroupCodeRowItemTitle(
    private val item: AssignGroupCode,
): @Composable RowScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
       Text(item.title)
    }

}
