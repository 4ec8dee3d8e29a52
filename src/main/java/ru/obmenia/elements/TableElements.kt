/*
 * Builds the cells and layout of one row in a label-parameter table: numeric text cells clamped to
 * a range, a font-picker cell, and the row that arranges them. Each cell writes straight into a
 * MutableState held by the row's LabelParametersValue, so edits reach that shared state without
 * callbacks. The font picker reads availability flags from LabelTabInfo.fontList, which are
 * matched to FontType.values() by position. It calls getFontsList to request them when no flag is
 * set. The row picks which cells to show from LabelParameters.findByCode(rowIndex) and from the
 * parameter's type.
 */
package ru.obmenia.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors
import ru.obmenia.main.FontType
import ru.obmenia.main.LabelParameters
import tabs.LabelParametersValue
import tabs.LabelTabInfo

@Composable
fun tableTextFieldCell(str: MutableState<String>, min: Int, max: Int) {
    androidx.compose.material.TextField(
        str.value, {
            // Only text that parses as an Int, or empty text, is stored; anything else, such as
            // letters or a lone "-", is dropped and the previous value stays. Empty text is
            // allowed so the user can clear the field, and isError then marks it.
            if (it.toIntOrNull() != null || it == "")
                str.value = it
            // Numbers outside the range are replaced by the nearest bound after being stored, e.g.
            // typing 60 with max 53 leaves "53", and "-5" with min 0 leaves "0".
            if (it.toIntOrNull() != null && it.toInt() < min)
                str.value = min.toString()
            if (it.toIntOrNull() != null && it.toInt() > max)
                str.value = max.toString()
        }, Modifier.fillMaxWidth(),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        isError = str.value == ""
    )
}

@Composable
fun tableFontChooseCell(
    str: MutableState<Int>,
    list: MutableState<BooleanArray>,
    getFontsList: () -> Unit
) {
    // Menu open/closed state is remembered locally, so it survives recomposition but is not
    // visible to the caller.
    var expanded by remember { mutableStateOf(false) }

    // The shown text comes from the FontType whose code equals str.value, and findByCode is forced
    // with !!, so str must always hold a valid FontType code or composition throws.
    Row(modifier = Modifier.clickable { expanded = true }) {
        // The field is read-only; the font is picked from the dropdown opened by clicking the row
        androidx.compose.material.TextField(
            value = FontType.findByCode(str.value)!!.let { "${it.width}x${it.height}.${it.verticalScaling}.${it.horizontalScaling}" },
            onValueChange = {
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            maxLines = 1,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(disabledTextColor = AppColors.BLACK.value),
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Shown only when every availability flag is false, which includes an empty array.
            // Clicking it calls getFontsList and leaves the menu open so the fetched list can
            // appear.
            if (list.value.all { !it }) {
                DropdownMenuItem(
                    onClick = {
                        getFontsList()
                    },
                    modifier = Modifier
                        .height(30.dp)
                        .width(320.dp)
                        .background(AppColors.DARK_LILAC.value)
                ) {
                    Text(
                        text = "Считать список доступных шрифтов".uppercase(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 11.sp
                    )
                }
            }
            // list is indexed by the enum's position, so fontList needs at least as many entries
            // as FontType has values, or indexing throws.
            FontType.values().forEachIndexed { index, fontType ->
                if (list.value[index]) {
                    // Picking an available font stores its code in str, which updates the
                    // parameter, and closes the menu.
                    DropdownMenuItem(
                        onClick = {
                            str.value = fontType.code
                            expanded =
                                false
                        },
                        modifier = Modifier.height(30.dp)
                    ) {
                        Text(
                            text = "${fontType.width}x${fontType.height}.${fontType.verticalScaling}.${fontType.horizontalScaling}",
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 11.sp
                        )
                    }
                } else {
                    // An unavailable font is still listed but greyed out, and clicking it only
                    // closes the menu without changing the selection.
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                        },
                        modifier = Modifier.height(30.dp)
                    ) {
                        Text(
                            text = "${fontType.width}x${fontType.height}.${fontType.verticalScaling}.${fontType.horizontalScaling}",
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 11.sp,
                            color = Color.LightGray
                        )
                    }
                }
            }

        }
    }
}

/**
 * Lays out a fixed-height row with a flexible name column followed by fixed-width font, x, y and
 * height columns. All cell editors bind directly to the MutableState fields of param.value.
 */
@Composable
fun tableFontValuesRow(
    textColor: MutableState<Color>,
    rowIndex: MutableState<Int>,
    param: MutableState<LabelParametersValue>,
    labelTabInfo: MutableState<LabelTabInfo>,
    getFontsList: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 5.dp)
            .height(56.dp)
    ) {
        // The title column takes all width left over by the fixed-width columns.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight()
                .background(AppColors.GRAY.value),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = param.value.type.title,
                modifier = Modifier.padding(10.dp, 0.dp),
                color = textColor.value,
                fontSize = 11.sp
            )
        }
        Column(
            modifier = Modifier
                .width(110.dp)
                .padding(5.dp, 0.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The font column is always present, so the x/y/height columns stay aligned, but it is
            // filled only when the row's LabelParameters entry has presenceFont. The !! means
            // rowIndex must be a known code.
            LabelParameters.findByCode(rowIndex.value)!!.let {
                if (it.presenceFont)
                    tableFontChooseCell(
                        param.value.fontNumber,
                        labelTabInfo.value.fontList,
                        { getFontsList() }
                    )
            }
        }
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(5.dp, 0.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // x is clamped to 0..53, while y below allows 0..120.
            tableTextFieldCell(param.value.x, 0, 53)
        }
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(5.dp, 0.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Center
        ) {
            tableTextFieldCell(param.value.y, 0, 120)
        }
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(5.dp, 0.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The height cell exists only for EAN13_POSITION; for other types the empty column
            // still holds its width.
            if (LabelParameters.EAN13_POSITION == param.value.type)
                tableTextFieldCell(param.value.h, 0, 53)
        }
    }
}
