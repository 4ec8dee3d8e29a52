package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt24 {

    /**
     * Built once; one line only.
     */
    internal val `lambda-24`: @Composable () -> Unit = {
        Text(
            text = "Эквивалент",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
