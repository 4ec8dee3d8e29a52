package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.ShtrihBarcodeType

/**
 * Menu row content that shows only the barcode type title and never reads the scope.
 */
class AdvancedRowBarcodeItemTitle(
    private val item: ShtrihBarcodeType,
): @Composable RowScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(item.title)
    }

}
