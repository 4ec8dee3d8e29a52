package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt15 {

    /**
     * The weight is shown in kilograms with three decimals.
     */
    internal val `lambda-15`: @Composable () -> Unit = {
        Text(
            text = "Вес",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
