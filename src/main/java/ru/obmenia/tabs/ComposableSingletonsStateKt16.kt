package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt16 {

    /**
     * The tare is shown in kilograms with three decimals.
     */
    internal val `lambda-16`: @Composable () -> Unit = {
        Text(
            text = "Тара",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
