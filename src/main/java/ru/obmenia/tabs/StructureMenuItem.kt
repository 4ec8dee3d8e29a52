/*
 * Builds row content that shows one ShtrihBarcodeType by its title alone, without its code.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.ShtrihBarcodeType

fun StructureMenuItem
    (
    item: ShtrihBarcodeType
): @Composable RowScope.() -> Unit = {
        Text(
            text = item.title
        )
}
