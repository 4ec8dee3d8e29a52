/*
 * Holds the caption body that StateLabels.goodsType wraps for the field showing the title of the
 * stored goodsType value.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateGoodsTypeLabel {

    /**
     * Single instance; the label never wraps.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Тип товара",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
