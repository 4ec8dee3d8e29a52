package ru.obmenia.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.obmenia.main.AppColors

/**
 * Draws one checkbox row; the checked state lives in the caller's MutableState, so the caller sees
 * each toggle and keeps it across recompositions.
 */
@Composable
fun checkBoxRow(
    checked: MutableState<Boolean>, text: String
) {
    // Padding comes before height and background, so the row takes 66dp: a 56dp shaded, clickable
    // band plus a 10dp unshaded gap below.
    Row(// параметры строки
        horizontalArrangement = Arrangement.Start, // выравнивание относительно начала
        verticalAlignment = Alignment.Top, // выравнивание по верху строки
        modifier = Modifier// модификатор
            .padding(0.dp, 0.dp, 0.dp, 10.dp)// отступ
            .height(56.dp)// высота 56 dp
            .background(AppColors.LIGHT_GRAY.value)// цвет элемента
            .fillMaxWidth()// ширина на 100% размера
            .clickable {// если элемент нажат
                // The whole row is the only toggle, because the checkbox itself is disabled.
                checked.value = !checked.value// инвертируем флаг
            }
    )
    {
        // Centers the checkbox and label vertically within the 56dp band.
        Column(// параметры столбца внутри строки
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier// модификатор
                .fillMaxSize()// размер на 100%
        ) {
            Row(// параметры строки внутри столбца внутри строки
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier// модификатор
                    .padding(top = 0.dp, end = 0.dp, bottom = 0.dp, start = 15.dp)// отступ
            ) {
                Checkbox(
                    checked = checked.value,// флаг
                    onCheckedChange = {// обновляем флаг
                        checked.value = it
                    },
                    enabled = false,// недоступен, переключается нажатием на строку
                    colors = CheckboxDefaults.colors(disabledColor = AppColors.DARK_LILAC.value)
                )// конец описания чекбокса
                // Long labels are cut to a single line.
                Text(// поле текста
                    modifier = Modifier// модификатор
                        .padding(5.dp, 0.dp, 0.dp, 0.dp),// отступы
                    text = text,// текст
                    color = AppColors.BLACK.value,// цвет
                    maxLines = 1
                )
            }
        }

    }
}
