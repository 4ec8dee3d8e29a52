/*
 * Holds the caption body that StateLabels.exchangeRate wraps for the currencyCourse field, last in
 * its four-field row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateExchangeRateLabel {

    /**
     * Created once and reused.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Курс валюты",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
