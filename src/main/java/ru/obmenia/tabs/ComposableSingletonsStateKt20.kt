package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt20 {

    /**
     * Single instance; the label never wraps.
     */
    internal val `lambda-20`: @Composable () -> Unit = {
        Text(
            text = "Тип товара",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
