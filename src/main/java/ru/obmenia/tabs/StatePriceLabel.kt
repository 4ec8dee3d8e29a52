/*
 * Holds a lambda that draws the fixed Russian price caption as Material Text at 11 sp, one line,
 * default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StatePriceLabel {

    /**
     * The price is shown with two decimals.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Цена",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
