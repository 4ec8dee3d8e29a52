package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt25 {

    /**
     * The sum bytes are shown as hex.
     */
    internal val `lambda-25`: @Composable () -> Unit = {
        Text(
            text = "Сумма",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
