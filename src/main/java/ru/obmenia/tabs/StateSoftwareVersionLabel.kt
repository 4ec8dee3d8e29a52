/*
 * Draws the fixed software version caption at 11 sp in the default colour; the lambda takes no
 * arguments and holds no state.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateSoftwareVersionLabel {

    /**
     * Created once here; maxLines = 1 keeps the label on one line.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Версия ПО",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
