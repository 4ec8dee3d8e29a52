/*
 * Holds the caption body that StateLabels.date wraps for the field joinParts builds from dateDay,
 * dateMonth and dateYear.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateDateLabel {

    /**
     * The scale's date, shown as day.month.year.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Дата",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
