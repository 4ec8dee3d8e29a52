package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.LabelFormatType

/**
 * Menu row content that shows only the format title and never reads the RowScope.
 */
class AdvancedRowLabelFormatItemTitle(
    private val item: LabelFormatType,
): @Composable RowScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(item.title)
    }

}
