/*
 * Builds the barcode settings tab for a scale reached through MertechPrintScalesDriver. It has
 * three rows: one picks a prefix type, one picks a barcode structure, and one takes three numeric
 * prefixes, each row with its own read and write actions. All rows share one
 * MutableState<BarcodeTabInfo>. Picking from a dropdown replaces that holder with a copy, while a
 * successful read or a text edit sets the inner state in place; either change recomposes the
 * fields that show it. In the first two rows each read and write posts its result text to
 * connectData.value.commandResults, and a read changes the shown value only when its error code
 * equals ProtocolErrors.NO_ERRORS.code.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.getSendColumn
import ru.obmenia.elements.menuButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.PrefixType
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ShtrihBarcodeType
import ru.obmenia.main.getBarcodeStructure
import ru.obmenia.main.getPrefixBarcodeType
import ru.obmenia.main.setBarcodeStructure
import ru.obmenia.main.setPrefixBarcodeType
import driver.MertechPrintScalesDriver

/**
 * Stacks the three rows top to bottom inside 15 dp padding. Each row gets the same scope,
 * connection, tab state and driver, so they all edit and send one shared BarcodeTabInfo.
 */
@Composable
fun barcodeTabs(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    barcodeTabInfo: MutableState<BarcodeTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    Column(modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        prefixTypeRow(scope, connectData, barcodeTabInfo, driver)
        structureRow(scope, connectData, barcodeTabInfo, driver)
        prefixRow(scope, connectData, barcodeTabInfo, driver)
    }
}

/**
 * Shows the current prefix type as a disabled text field that opens a dropdown when tapped, with
 * an 80 dp column of read and write actions beside it.
 */
@Composable
fun prefixTypeRow(scope: CoroutineScope, connectData: MutableState<ScaleConnectData>, barcodeTabInfo: MutableState<BarcodeTabInfo>, driver: MutableState<MertechPrintScalesDriver>) {
    // Every PrefixType value becomes a menu item, in declaration order.
    val prefixTypes = PrefixType.values()
    // remember keeps the open flag across recompositions; without it each recomposition would
    // create a fresh false state and the menu could not stay open.
    val prefixTypeExpanded = remember { mutableStateOf(false) }

    Row(modifier = Modifier.fillMaxWidth().padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The field itself is disabled, so the tap is caught by this wrapping row instead. Weight
        // 1 lets the row take all the width left beside the 80 dp action column.
        Row(modifier = Modifier.weight(1f, true)
            .clickable {
                prefixTypeExpanded.value = true
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // If the stored code matches no PrefixType, for example after a read returns a code
            // the enum lacks, the fallback text is shown instead of a title.
            TextField(value = PrefixType.findByCode(barcodeTabInfo.value.prefixType.value)?.title ?: "Not found in list.", onValueChange = {
            }, modifier = Modifier.fillMaxWidth(), enabled = false, singleLine = true, maxLines = 1, label = { Text("Тип префикса.", color = Color.Black) },
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                colors = TextFieldDefaults.textFieldColors(disabledTextColor = AppColors.BLACK.value))
        }

        DropdownMenu(expanded = prefixTypeExpanded.value, onDismissRequest = { prefixTypeExpanded.value = false }) {
            // Picking an item closes the menu and assigns a copy holding a new state for
            // prefixType. Assigning the outer state is what makes every reader of barcodeTabInfo
            // recompose.
            prefixTypes.forEachIndexed { _, prefixType ->
                DropdownMenuItem(onClick = {
                    prefixTypeExpanded.value = false
                    barcodeTabInfo.value = barcodeTabInfo.value.copy(prefixType = mutableStateOf(prefixType.code))
                }, enabled = true, content = PrefixTypeMenuItem(prefixType))
            }
        }

        Column(modifier = Modifier.width(80.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The read lambda is passed first and the write lambda second. The flag passed between
            // them is not remembered, so a new true state is made on every recomposition.
            getSendColumn(
                scope, connectData, mutableStateOf(true),
                {
                    // The status text for res.isError is set on success as well as failure, so
                    // each read replaces the previous message.
                    val res = getPrefixBarcodeType(driver)
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.isError)
                    // Only the NO_ERRORS code updates the stored type, and it is set in place on
                    // the existing inner state. On any other code the field keeps its previous
                    // value.
                    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
                        barcodeTabInfo.value.prefixType.value = res.iValue
                    }
                },
                {
                    // Sends the code currently held in the tab state, whether the user last chose
                    // it or last read it. Only the returned error code is turned into status text.
                    val res = setPrefixBarcodeType(driver, barcodeTabInfo.value.prefixType.value)
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                })
        }
    }
}

/**
 * Same layout and read/write flow as the prefix-type row, but for the barcode structure. The
 * stored value is converted with toInt() before the lookup and before sending.
 */
@Composable
fun structureRow(scope: CoroutineScope, connectData: MutableState<ScaleConnectData>, barcodeTabInfo: MutableState<BarcodeTabInfo>, driver: MutableState<MertechPrintScalesDriver>) {
    // Holds the full list; the filter in the menu decides which entries become items.
    val barcodeStructures = ShtrihBarcodeType.values()
    // Remembered for the same reason as the prefix-type menu flag.
    val barcodeStructureExpanded = remember { mutableStateOf(false) }

    Row(modifier = Modifier.fillMaxWidth().padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Row(modifier = Modifier.weight(1f, true)
            .clickable {
                barcodeStructureExpanded.value = true
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Shows whatever toString() of the lookup result gives for the stored code.
            TextField(value = ShtrihBarcodeType.getBarcodeStructureByShtrihBarcodeCode(barcodeTabInfo.value.structure.value.toInt()).toString(), onValueChange = {
            }, modifier = Modifier.fillMaxWidth(), enabled = false, singleLine = true, maxLines = 1, label = { Text("Структура штрихкода.", color = Color.Black) },
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                colors = TextFieldDefaults.textFieldColors(disabledTextColor = AppColors.BLACK.value))
        }
        DropdownMenu(expanded = barcodeStructureExpanded.value, onDismissRequest = { barcodeStructureExpanded.value = false }) {
            // Structures whose code lies outside 6..8, other than BARCODE_NONE, get no item. A
            // read can still store such a code, and the field will then display it.
            barcodeStructures.forEachIndexed { _, barcodeStructure ->
                // Only BARCODE_NONE and the structures with codes 6..8 are offered
                if (!(barcodeStructure == ShtrihBarcodeType.BARCODE_NONE || barcodeStructure.code in ShtrihBarcodeType.BARCODE_6.code..ShtrihBarcodeType.BARCODE_8.code)) return@forEachIndexed
                // Stores barcodeStructure.code, the same number that the write handler later
                // converts and sends.
                DropdownMenuItem(onClick = {
                    barcodeStructureExpanded.value = false
                    barcodeTabInfo.value = barcodeTabInfo.value.copy(structure = mutableStateOf(barcodeStructure.code))
                }, enabled = true, content = StructureMenuItem(barcodeStructure))
            }
        }

        Column(modifier = Modifier.width(80.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            getSendColumn(
                scope, connectData, mutableStateOf(true),
                {
                    // Reads the structure from the scale and always records the result text first.
                    val res = getBarcodeStructure(driver)
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.isError)
                    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
                        // Like the prefix-type read, this updates the inner state only on
                        // NO_ERRORS.
                        barcodeTabInfo.value.structure.value = res.iValue
                    }
                },
                {
                    // Sends the selected or last-read structure code as an Int; only the returned
                    // error code is shown.
                    val res = setBarcodeStructure(driver, barcodeTabInfo.value.structure.value.toInt())
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                })
        }
    }
}

/**
 * Three numeric prefix fields share the row with an 80 dp action menu. Each field's text lives in
 * its own state inside BarcodeTabInfo.
 */
@Composable
fun prefixRow(scope: CoroutineScope, connectData: MutableState<ScaleConnectData>, barcodeTabInfo: MutableState<BarcodeTabInfo>, driver: MutableState<MertechPrintScalesDriver>) {
    // These flags are recomputed on every recomposition from the current text. They drive each
    // field's isError state and label colour, and they also disable the matching write item.
    // Because of that, toIntOrNull() in the write handlers only runs on text that already parsed through
    // onValueChange.
    val isErrorPrefixBCWeightGoods = barcodeTabInfo.value.prefixBCWeightGoods.value == ""
    val isErrorPrefixBCPieceGoods = barcodeTabInfo.value.prefixBCPieceGoods.value == ""
    val isErrorPrefixBCTotalLabel = barcodeTabInfo.value.prefixBCTotalLabel.value == ""
    Row(modifier = Modifier.fillMaxWidth().padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // Prefixes accept only numbers, clamped to 0..99; an empty value is kept to mark the field as invalid
        TextField(value = barcodeTabInfo.value.prefixBCWeightGoods.value, onValueChange = {
            if (it.toIntOrNull() != null) {
                // For example, "150" parses, is stored, then overwritten with "99"; "-3" becomes
                // "0"; "07" is kept as typed because 7 is in range. Text that does not parse, like
                // "1a", changes nothing, so the field keeps its last accepted text.
                barcodeTabInfo.value.prefixBCWeightGoods.value = it
                if (it.toInt() < 0) {
                    barcodeTabInfo.value.prefixBCWeightGoods.value = "0"
                }
                if (it.toInt() > 99) {
                    barcodeTabInfo.value.prefixBCWeightGoods.value = "99"
                }
            }
            if (it == "") {
                // Clearing is allowed so the user can retype. The empty text then raises the error
                // flag above until a number is entered.
                barcodeTabInfo.value.prefixBCWeightGoods.value = it
            }
        }, modifier = Modifier.weight(1f, true).padding(start = 0.dp, end = 5.dp, top = 0.dp, bottom = 0.dp), singleLine = true, maxLines = 1,
            label = { Text("Префикс весового товара:", color = if (!isErrorPrefixBCWeightGoods) AppColors.DARK_LILAC.value else AppColors.RED.value, fontSize = 11.sp, maxLines = 1) },
            isError = isErrorPrefixBCWeightGoods, shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
        // Same parse-and-clamp rules as the weight prefix, stored in prefixBCPieceGoods. Weight 1
        // on all three fields splits the free width equally.
        TextField(value = barcodeTabInfo.value.prefixBCPieceGoods.value, onValueChange = {
            if (it.toIntOrNull() != null) {
                barcodeTabInfo.value.prefixBCPieceGoods.value = it
                if (it.toInt() < 0) {
                    barcodeTabInfo.value.prefixBCPieceGoods.value = "0"
                }
                if (it.toInt() > 99) {
                    barcodeTabInfo.value.prefixBCPieceGoods.value = "99"
                }
            }
            if (it == "") {
                barcodeTabInfo.value.prefixBCPieceGoods.value = it
            }
        }, modifier = Modifier.weight(1f, true), singleLine = true, maxLines = 1,
            label = { Text("Префикс штучного товара:", color = if (!isErrorPrefixBCPieceGoods) AppColors.DARK_LILAC.value else AppColors.RED.value, fontSize = 11.sp, maxLines = 1) },
            isError = isErrorPrefixBCPieceGoods, shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
        // Same rules again for the total-label prefix. Only its padding differs, giving 5 dp gaps
        // between the three fields.
        TextField(value = barcodeTabInfo.value.prefixBCTotalLabel.value, onValueChange = {
            if (it.toIntOrNull() != null) {
                barcodeTabInfo.value.prefixBCTotalLabel.value = it
                if (it.toInt() < 0) {
                    barcodeTabInfo.value.prefixBCTotalLabel.value = "0"
                }
                if (it.toInt() > 99) {
                    barcodeTabInfo.value.prefixBCTotalLabel.value = "99"
                }
            }
            if (it == "") {
                barcodeTabInfo.value.prefixBCTotalLabel.value = it
            }
        }, modifier = Modifier.weight(1f, true).padding(start = 5.dp, end = 0.dp, top = 0.dp, bottom = 0.dp), singleLine = true, maxLines = 1,
            label = { Text("Префикс итоговой этикетки:", color = if (!isErrorPrefixBCTotalLabel) AppColors.DARK_LILAC.value else AppColors.RED.value, fontSize = 11.sp, maxLines = 1) },
            isError = isErrorPrefixBCTotalLabel, shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))

        // Holds the menu button and its dropdown in a fixed 80 dp column, matching the action
        // columns of the rows above.
        Column(modifier = Modifier.width(80.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The same expanded state is passed to menuButton and to every click handler below.
            val expanded = remember { mutableStateOf(false) }
            menuButton(expanded)
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                // Each factory call returns the handler that runs when its item is tapped. Reading
                // depends only on the connection, not on the field contents, so it stays available
                // even when a field is empty.
                DropdownMenuItem(onClick = ReadPrefixesClick(scope, expanded, driver, connectData, barcodeTabInfo), enabled = connectData.value.isConnected.value) {
                    Text(text = "Считать текущие", color = Color.Black)
                }
                // Each write handler gets the shared tab state, so the text it parses is the value
                // shown when the item is tapped.
                DropdownMenuItem(onClick = WriteWeightPrefixClick(scope, expanded, barcodeTabInfo, driver, connectData), enabled = !isErrorPrefixBCWeightGoods && connectData.value.isConnected.value) {
                    Text(text = "Записать весовой", color = Color.Black)
                }
                DropdownMenuItem(onClick = WritePiecePrefixClick(scope, expanded, barcodeTabInfo, driver, connectData), enabled = !isErrorPrefixBCPieceGoods && connectData.value.isConnected.value) {
                    Text(text = "Записать штучный", color = Color.Black)
                }
                DropdownMenuItem(onClick = WriteTotalPrefixClick(scope, expanded, barcodeTabInfo, driver, connectData), enabled = !isErrorPrefixBCTotalLabel && connectData.value.isConnected.value) {
                    Text(text = "Записать итоговый", color = Color.Black)
                }
            }
        }
    }
}
