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
object ComposableSingletons {
    object Barcode {
        /**
         * maxLines = 1 keeps these field labels on one line, so longer text is cut off instead of
         * wrapping.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Text(text = "Тип префикса штрих-кода:", color = AppColors.DARK_LILAC.value, fontSize = 11.sp, maxLines = 1)
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            Text(text = "Структура ШК:", color = AppColors.DARK_LILAC.value, fontSize = 11.sp, maxLines = 1)
        }

        // Dropdown menu item contents
        internal val `lambda-3`: @Composable RowScope.() -> Unit = {
            Text(text = "Получить значения префиксов")
        }

        internal val `lambda-4`: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс весового товара")
        }

        internal val `lambda-5`: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс штучного товара")
        }

        internal val `lambda-6`: @Composable RowScope.() -> Unit = {
            Text(text = "Записать префикс итоговой этикетки")
        }
    }
}
