/*
 * Edits the group code settings of productData across two stacked rows. The first row picks how
 * the group code is used and stores that pick as an AssignGroupCode index in useGroupCodeAsProp.
 * Next to it, a menu of AssignGroupCodeButton actions hands scope, driver, connectData and
 * productData to GroupCodeRowUsingCode. The second row edits the group code and a DD.MM.YY
 * manufacture date. The date is shown as one masked string and parsed back into three separate
 * strings. Error flags come from empty strings and are recomputed on every recomposition, so they
 * follow productData without state of their own.
 */
package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.menuButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.AssignGroupCode
import ru.obmenia.main.AssignGroupCodeButton
import ru.obmenia.main.ScaleConnectData

/**
 * The two Rows are emitted with no wrapper, so the caller's layout decides how they stack.
 */
@Composable
fun groupCodeRow(scope: CoroutineScope,
                 connectData: MutableState<ScaleConnectData>,
                 productData: MutableState<ProductTabInfo>, driver: MutableState<MertechPrintScalesDriver>
) {
    val groupCodeExpanded = remember { mutableStateOf(false) } // состояние отображения списка - использовать как групповой код
    val groupCodeButtonExpanded = remember { mutableStateOf(false) } // состояние отображения меню кнопки группового кода

    // The field below reads this array by the stored index. A stored value outside 0 until size
    // throws ArrayIndexOutOfBoundsException when the title is read.
    val assignGroupCode = AssignGroupCode.values()
    // Each entry becomes one action item and is passed whole to GroupCodeRowUsingCode.
    val assignGroupCodeButton = AssignGroupCodeButton.values()

    // An empty string counts as missing and turns the matching label red.
    val isErrorGroupCode = (productData.value.groupCode.value == "")
    // Only emptiness is checked, so any stored day such as "7" counts as filled.
    val isErrorManufacturedDateDay = (productData.value.manufacturedDateDay.value == "")
    val isErrorManufacturedDateMonth = (productData.value.manufacturedDateMonth.value == "")
    val isErrorManufacturedDateYear = (productData.value.manufacturedDateYear.value == "")
    // Any missing part marks the whole date field. For example, day "5", month "" and year "24"
    // give true.
    val isErrorManufacturedDate = isErrorManufacturedDateDay || isErrorManufacturedDateMonth || isErrorManufacturedDateYear

    // First row: the usage picker takes the leftover width, and a fixed 80 dp column holds the
    // action menu.
    Row(
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, 10.dp)
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight lets this column take the width left over after the fixed 80 dp menu column.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .clickable { groupCodeExpanded.value = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field is disabled so it takes no typing. Clicks reach the Column, which opens
            // the menu, and disabledTextColor keeps the text black.
            TextField(
                value = assignGroupCode[productData.value.useGroupCodeAsProp.value].title,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                label = {
                    Text(
                        text = "Использовать как",
                        color = AppColors.DARK_LILAC.value,
                        fontSize = 11.sp,
                        softWrap = false,
                        maxLines = 1
                    )
                },
                singleLine = true,

                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = AppColors.BLACK.value,
                )
            )

        }

        // This menu is a sibling of the Column in the Row. It opens only through
        // groupCodeExpanded, which the Column's click sets.
        DropdownMenu(
            expanded = groupCodeExpanded.value,
            onDismissRequest = { groupCodeExpanded.value = false },
        ) {
            // The stored value is the item's position, so the order of AssignGroupCode entries
            // decides what a saved index means.
            assignGroupCode.forEachIndexed { i, item ->DropdownMenuItem(
                onClick = GroupCodeRowSelectUsage(productData, i, groupCodeExpanded),
            ) {
                Text(
                    text = item.title,
                    color = AppColors.BLACK.value,
                    fontSize = 14.sp,
                )
            }
            }
        }


        // Fixed 80 dp column that holds the menu button and anchors its dropdown.
        Column(
            modifier = Modifier
                .width(80.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Shares groupCodeButtonExpanded with the DropdownMenu below, which clears it on
            // dismiss.
            menuButton(groupCodeButtonExpanded)

            DropdownMenu(
                expanded = groupCodeButtonExpanded.value,
                onDismissRequest = { groupCodeButtonExpanded.value = false }
            ) {

                // Items are disabled while no scale is connected. Each item gets its own callback
                // instance that carries its entry.
                assignGroupCodeButton.forEachIndexed {i, item ->DropdownMenuItem(
                    onClick = GroupCodeRowUsingCode(scope, groupCodeButtonExpanded, item, driver, connectData, productData),
                    enabled = connectData.value.isConnected.value
                ) {
                    Text(
                        text = item.title,
                        color = AppColors.BLACK.value,
                        fontSize = 14.sp,
                    )
                }}
            }
        }
    }


    // Second row: the group code and the manufacture date sit side by side with equal weights.
    Row(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The only child of this Row, so weight 1 gives it the full row width.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Both fields inside take weight 1, splitting the width equally, with 2 dp and 3 dp
            // padding between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                // Shows the stored string as is, with no re-formatting.
                TextField(value = productData.value.groupCode.value,
                    onValueChange = {
                        // принимаются только числа от 0 до 9999 или пустая строка
                        if (it.toIntOrNull() != null && it.toInt() >= 0 && it.toInt()<= 9999) {
                            // Keeps the text exactly as typed, so "0042" passes the 0..9999 check
                            // and is stored as "0042". Input such as "10000", "-5" or "12a"
                            // matches neither branch, so the field keeps its previous value.
                            productData.value.groupCode.value = it
                            // Returns early so a valid number never reaches the empty-string
                            // branch.
                            return@TextField
                        }
                        if (it == ""){
                            // Clearing the field stores "", which turns the label red on the next
                            // recomposition.
                            productData.value.groupCode.value = it
                            return@TextField
                        }
                    },

                    modifier = Modifier
                        .weight(1f, true)
                        .padding(0.dp, 0.dp, 2.dp, 0.dp),
                    label = {
                        Text(
                            text = "Групповой код",
                            color = if (!(isErrorGroupCode)) AppColors.DARK_LILAC.value else AppColors.RED.value,
                            fontSize = 11.sp,
                            softWrap = false,
                            maxLines = 1
                        )
                    },
                    isError = (isErrorGroupCode),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),

                    singleLine = true,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                    maxLines = 1,
                )


                // These are rebuilt from productData on every recomposition, so the displayed date
                // always follows the stored day, month and year.
                val dayText:MutableState<String> = mutableStateOf("")
                val monthText:MutableState<String> = mutableStateOf("")
                val yearText:MutableState<String> = mutableStateOf("")
                // An empty part is shown as "__" so the field always has three dot-separated
                // parts. The editor below strips "_" again, so a placeholder reads back as an
                // empty part.
                dayText.value = if (productData.value.manufacturedDateDay.value != "") { productData.value.manufacturedDateDay.value } else "__"
                // For example, day "7", month "" and year "24" display as "7.__.24".
                monthText.value = if (productData.value.manufacturedDateMonth.value != "") { productData.value.manufacturedDateMonth.value } else "__"
                yearText.value = if (productData.value.manufacturedDateYear.value != "") { productData.value.manufacturedDateYear.value } else "__"
                // Typing replaces "_" placeholders, and the handler below parses the result back
                // into day, month and year.
                TextField(value = dayText.value+"."+monthText.value+"."+yearText.value,
                    onValueChange = {
                        // маска ДД.ММ.ГГ: каждая часть берётся не длиннее двух цифр
                        val v = it.replace("_","")
                        var split = v.split(".")
                        if (split.count() == 3) {
                            // Each part keeps at most its first two digits, but the whole part
                            // must still be a number. For example, typing into "12.__.__" can give
                            // "123", which is cut to "12".
                            val dayLength = if (split[0].count() > 2) 2 else split[0].count()
                            // The whole part must parse, and then its first two digits must fall
                            // in 1..31. "123" passes toIntOrNull, is cut to "12" and stored. "0"
                            // or "00" parses to 0 and is rejected, and so is "32".
                            if (split[0].toIntOrNull() != null && split[0].substring(0,dayLength).toInt() >= 1 && split[0].substring(0,dayLength).toInt() <= 31) {
                                // Re-formatting through toInt drops a leading zero, so "07" is
                                // stored as "7". An out-of-range value such as "32" leaves the
                                // stored day unchanged.
                                productData.value.manufacturedDateDay.value = split[0].substring(0,dayLength).toInt().toString()
                            } else if (split[0] == ""){
                                // Deleting every digit of the day, for example ".5.24" after the
                                // placeholders are stripped, stores "" for the day.
                                productData.value.manufacturedDateDay.value = split[0]
                            }
                            // The month must be 1..12. A rejected value such as "13" keeps the
                            // previous month, while the other parts of the same edit are still
                            // applied.
                            val monthLength = if (split[1].count() > 2) 2 else split[1].count()
                            // For example, "012" is cut to "01", which parses to 1 and is stored
                            // as "1".
                            if (split[1].toIntOrNull() != null && split[1].substring(0,monthLength).toInt() >= 1 && split[1].substring(0,monthLength).toInt() <= 12) {
                                productData.value.manufacturedDateMonth.value = split[1].substring(0,monthLength).toInt().toString()
                            } else if (split[1] == ""){
                                // An empty month is stored as "", which marks the date field as an
                                // error.
                                productData.value.manufacturedDateMonth.value = split[1]
                            }
                            // For example, a year part of "245" is cut to "24".
                            val yearLength = if (split[2].count() > 2) 2 else split[2].count()
                            // The year is two digits, 0..99. Returning here skips only the
                            // empty-string check below.
                            if (split[2].toIntOrNull() != null && split[2].substring(0,yearLength).toInt() >= 0 && split[2].substring(0,yearLength).toInt() <= 99) {
                                // A leading zero is dropped, so "05" is stored as "5", and "100"
                                // is cut to "10".
                                productData.value.manufacturedDateYear.value = split[2].substring(0,yearLength).toInt().toString()
                                return@TextField
                            }
                            // Reached only when the year part did not parse. A non-empty
                            // non-number such as "2a" leaves the year unchanged.
                            if (split[2] == ""){
                                productData.value.manufacturedDateYear.value = split[2]
                            }
                        } else if (it == "") {
                            // Only a completely empty field clears all three parts. Any other text
                            // without exactly three dot-separated parts, such as one with a dot
                            // deleted, changes nothing.
                            productData.value.manufacturedDateDay.value = ""
                            productData.value.manufacturedDateMonth.value = ""
                            productData.value.manufacturedDateYear.value = ""
                        }
                    }

                    ,
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(3.dp, 0.dp, 0.dp, 0.dp),

                    label = {
                        Text(
                            text = "Дата изготовления",

                            color = if (!(isErrorManufacturedDate)) AppColors.DARK_LILAC.value else AppColors.RED.value,
                            fontSize = 11.sp,
                            softWrap = false,
                            maxLines = 1
                        )
                    },
                    isError = (isErrorManufacturedDate),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Text
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                    maxLines = 1,


                )

            }
        }
    }

}
