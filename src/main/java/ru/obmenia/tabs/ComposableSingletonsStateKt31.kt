package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt31 {

    /**
     * Built once and reused for the weight limit.
     */
    internal val `lambda-31`: @Composable () -> Unit = {
        Text(
            text = "Предел веса",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
