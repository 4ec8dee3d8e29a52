/*
 * Groups barcode-related captions as composable lambdas: two lilac 11 sp field labels and four
 * plain menu item texts. The item lambdas take RowScope as receiver, which matches the content
 * slot of a Material dropdown menu item.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors

/**
 * Labels are held as object properties, so each lambda is created once and the same instance is
 * reused wherever it is passed.
 */
object TabCaptions {
    object Barcode {
        /**
         * maxLines = 1 keeps these field labels on one line, so longer text is cut off instead of
         * wrapping.
         */
        internal val barcodePrefixTypeLabel: @Composable () -> Unit = {
            Text(text = "Тип префикса штрих-кода:", color = AppColors.DARK_LILAC.value, fontSize = 11.sp, maxLines = 1)
        }

        /**
         * Same lilac, 11 sp, single-line style as the prefix type label above.
         */
        internal val barcodeStructureLabel: @Composable () -> Unit = {
            Text(text = "Структура ШК:", color = AppColors.DARK_LILAC.value, fontSize = 11.sp, maxLines = 1)
        }

        // Dropdown menu item contents
        internal val readPrefixValuesItem: @Composable RowScope.() -> Unit = {
            Text(text = "Получить значения префиксов")
        }

        /**
         * Like the other item texts, it sets no colour or size, so it takes the surrounding
         * defaults.
         */
        internal val writeWeightGoodsPrefixItem: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс весового товара")
        }

        internal val writePieceGoodsPrefixItem: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс штучного товара")
        }

        internal val writeTotalLabelPrefixItem: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс итоговой этикетки")
        }
    }
}
