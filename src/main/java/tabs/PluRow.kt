/*
 * Lets the user type a PLU number and a product code, then run four scale actions on them from a
 * dropdown menu. Both inputs are filtered on entry, so each state holds either empty text or text
 * that parses as a non-negative Int. Two error flags are derived from that text on every
 * recomposition. They colour the labels red, mark the fields as errors and decide which menu items
 * are enabled. The click handlers come from PluLoadAction, PluByCodeAction, PluRowSetPluDataClick
 * and PluRowDeletePluClick, which receive the shared state holders and the expanded flag.
 * isAdvancedPLU switches the labels and the fields the save item requires.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import ru.obmenia.main.ScaleConnectData

/**
 * This composable shows the PLU number and product code fields with a menu of scale actions. Each
 * action is enabled only when the fields it needs are valid and connectData reports a connection.
 */
@Composable
fun pluRow(scope : CoroutineScope,
           connectData : MutableState<ScaleConnectData>,
           productData: MutableState<ProductTabInfo>,
           driver: MutableState<MertechPrintScalesDriver>,
           isAdvancedPLU: MutableState<Boolean>)
{

    // These flags are recomputed from the current text on every recomposition. Empty text or text
    // that does not parse as an Int counts as an error.
    val isErrorNumberPLU = productData.value.numberPLU.value.toIntOrNull() == null
    // For example, "" and "12a" give true, "42" gives false, and "3000000000", which is past
    // Int.MAX_VALUE, also gives true. Both flags are plain locals, not states, so they are only as
    // fresh as the last recomposition. Any change to numberPLU or productCode triggers a
    // recomposition, because their .value is read here.
    val isErrorProductCode = productData.value.productCode.value.toIntOrNull() == null

    // This row has the same 56 dp height and 10 dp bottom padding as the max PLU row. The left
    // column takes weight 1 and the menu column a fixed 80 dp.
    Row(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) lets the two fields take all the width left beside the fixed 80 dp menu
        // column.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both fields take weight 1, so they split the row width equally. The 2 dp end padding
            // on the first field and the 3 dp start padding on the second form the gap between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth()

            ) {
                // Input is accepted only if it parses as a non-negative Int, or is empty. A minus
                // sign, letters or a number above Int.MAX_VALUE are dropped, so the field keeps
                // its last valid text.
                TextField(
                    value = productData.value.numberPLU.value,
                    onValueChange = {
                        if (it.toIntOrNull() != null && it.toInt() >= 0) {
                            // toIntOrNull accepts a leading plus sign and leading zeros, so text
                            // such as "+5" or "007" passes the check and is stored exactly as
                            // typed, not as its parsed number. A value past Int.MAX_VALUE, such as
                            // "2147483648", fails the first test and is dropped.
                            productData.value.numberPLU.value = it
                        } else {
                            // Empty text is let through so the field can be cleared. It then
                            // counts as an error and disables the PLU actions.
                            if (it == "") productData.value.numberPLU.value = it
                        }
                    },
                    modifier = Modifier.weight(1f, true)
                        .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp),
                    label = {
                        Text(
                            text = "№ ПЛУ",
                            color = if (!isErrorNumberPLU) AppColors.DARK_LILAC.value else AppColors.RED.value,
                            fontSize = 11.sp,
                            maxLines = 1
                        )
                    },
                    isError = isErrorNumberPLU,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                )
                // The keyboard here is Text, but onValueChange applies the same numeric filter as
                // the PLU field. Only digits that form a non-negative Int, or empty text, are
                // stored.
                TextField(
                    value = productData.value.productCode.value,
                    onValueChange = {
                        if (it.toIntOrNull() != null && it.toInt() >= 0) {
                            // This uses the same rule as the PLU field, so "007" is kept as typed,
                            // while "12a" is rejected and the field keeps its previous text.
                            productData.value.productCode.value = it
                        } else {
                            // Clearing the field stores empty text. On the next recomposition this
                            // sets isErrorProductCode, which disables the get-by-code item and the
                            // save item.
                            if (it == "") productData.value.productCode.value = it
                        }
                    },
                    modifier = Modifier.weight(1f, true)
                        .padding(start = 3.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    label = {
                        Text(
                            text = "Код товара",
                            color = if (!isErrorProductCode) AppColors.DARK_LILAC.value else AppColors.RED.value,
                            fontSize = 11.sp,
                            maxLines = 1
                        )
                    },
                    isError = isErrorProductCode,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Text
                    ),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                )
            }
        }

        //Menu Button
        Column(
            modifier = Modifier.fillMaxHeight().width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // remember keeps the menu's open state across recompositions. It resets to closed
            // whenever this row leaves the composition.
            val expanded = remember { mutableStateOf(false) }
            // menuButton is handed the same state that the DropdownMenu reads, and each click
            // handler built below receives it too.
            menuButton(expanded)
            // A dismiss request only closes the menu and starts no action. The handler objects
            // passed to the items are created anew on each recomposition of this menu, with the
            // current state holders and flags.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // This item's label and click action both depend on isAdvancedPLU. It needs a
                // valid PLU number and a live connection.
                DropdownMenuItem(
                    onClick = PluLoadAction(
                        scope,
                        expanded,
                        isAdvancedPLU,
                        driver,
                        productData,
                        connectData
                    ),
                    enabled = !isErrorNumberPLU && connectData.value.isConnected.value,
                    content = { PluMenuItemText(isAdvancedPLU)(this) }
                )
                // Getting the PLU by code depends only on a valid product code and a connection, not
                // on the PLU number.
                DropdownMenuItem(
                    onClick = PluByCodeAction(scope,expanded,driver,productData,connectData),
                    enabled = !isErrorProductCode && connectData.value.isConnected.value,
                    content = ProductMessageCaptions.getPluByCodeLabel)
                // Saving is enabled only when every field the chosen mode needs is filled and the
                // scales are connected. The Rostest code may be empty, since only its length is
                // capped at 4. In advanced mode, useGroupCodeAsProp 0 requires the group code and
                // 1 requires all three manufacture-date parts. Any other value keeps the item
                // disabled.
                DropdownMenuItem(

                    onClick = PluRowSetPluDataClick(
                        scope,
                        expanded,
                        productData,
                        isAdvancedPLU,
                        driver,
                        connectData
                    ),
                    enabled = if(!isAdvancedPLU.value) {
                        //mode = main
                        !isErrorNumberPLU &&
                                !isErrorProductCode &&
                                (productData.value.message.value.number.value != "") &&
                                (productData.value.rostestCode.value.length <= 4) &&
                                (productData.value.shelfLife.value != "") &&
                                (productData.value.groupCode.value != "") &&
                                (productData.value.tare.value != "") &&
                                (connectData.value.isConnected.value)
                    }
                    else {
                        //mode = advanced
                        !isErrorNumberPLU &&
                                !isErrorProductCode &&
                                (productData.value.message.value.number.value != "") &&
                                (productData.value.shelfLife.value != "") &&
                                (productData.value.rostestCode.value.length <= 4) &&
                                (productData.value.expiryDateDay.value != "") &&
                                (productData.value.expiryDateMonth.value != "") &&
                                (productData.value.expiryDateYear.value != "") &&
                                (
                                        (productData.value.useGroupCodeAsProp.value == AssignGroupCode.GROUP_CODE.code &&
                                                (productData.value.groupCode.value != "")) ||
                                                (productData.value.useGroupCodeAsProp.value == AssignGroupCode.DATE.code &&
                                                        (productData.value.manufacturedDateDay.value != "") &&
                                                        (productData.value.manufacturedDateMonth.value != "") &&
                                                        (productData.value.manufacturedDateYear.value != ""))
                                        ) &&
                                (connectData.value.isConnected.value)
                    },
                    content = { PluRowButtonLabel(isAdvancedPLU) }
                )
                // Clearing a PLU needs only a valid PLU number and a connection.
                DropdownMenuItem(
                    onClick = PluRowDeletePluClick(
                        scope,
                        expanded,
                        driver,
                        productData,
                        connectData
                    ),
                    enabled = !isErrorNumberPLU && connectData.value.isConnected.value,
                    content = ProductMessageCaptions.clearPluLabel)
            }
        }
    }
}
