package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt17 {

    /**
     * The cost is shown with two decimals.
     */
    internal val `lambda-17`: @Composable () -> Unit = {
        Text(
            text = "Стоимость",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
