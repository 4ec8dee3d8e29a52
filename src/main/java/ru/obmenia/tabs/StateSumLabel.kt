/*
 * Holds a lambda that draws the fixed sum caption at 11 sp, one line, with the default text
 * colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateSumLabel {

    /**
     * The sum bytes are shown as hex.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Сумма",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
