/*
 * Builds row content that shows the barcode type's title as a single Text element.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.ShtrihBarcodeType

fun AdvancedRowBarcodeItemTitle(
    item: ShtrihBarcodeType,
): @Composable RowScope.() -> Unit = {
        Text(item.title)
}
