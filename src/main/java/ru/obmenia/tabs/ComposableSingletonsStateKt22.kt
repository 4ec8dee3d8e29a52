package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt22 {

    /**
     * Created once and reused.
     */
    internal val `lambda-22`: @Composable () -> Unit = {
        Text(
            text = "Курс валюты",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
