/*
 * Builds the label format screen from shared LabelTabInfo state. It has a format picker, a paper
 * length field, a command menu and two tables of position rows, one for the main label parameters
 * and one for the extra ones. Every control reads and writes MutableState holders inside
 * labelTabInfo, so typed and chosen values outlive recomposition and the command menu can see
 * them. Each command item takes its click handler from LabelFormatTabClick and its content from
 * LabelFormatTabItemText. An item is enabled only when its rule for format, filled rows and paper
 * length passes and the scales are connected. Each table row's trailing action calls getFontList,
 * which refreshes the font list in labelTabInfo.
 */
package tabs

import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.checkBoxRow
import ru.obmenia.elements.menuButton
import ru.obmenia.elements.tableFontValuesRow
import ru.obmenia.main.AppColors
import ru.obmenia.main.LabelFormatType
import ru.obmenia.main.LabelParameters
import ru.obmenia.main.LabelParameters.*
import ru.obmenia.main.LabelParametersButton
import ru.obmenia.main.LabelParametersButton.*
import ru.obmenia.main.ScaleConnectData

// Label format tab: format selection, paper length, command menu and the position tables
// of the main and extra label parameters.
@Composable
fun labelFormatTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>) {
    // Local open flag for the format menu. The command menu flag below is a MutableState because
    // menuButton toggles it.
    var labelFormatExpanded by remember { mutableStateOf(false) }
    // Unlike the format flag above, this holder is passed on both to menuButton and to
    // LabelFormatTabClick, so code outside this function can read and change it.
    val labelButtonExpanded = remember { mutableStateOf(false) }
    // Menu items appear in LabelParametersButton declaration order.
    val labelParametersButton = LabelParametersButton.values()

    // Top toolbar, 56 dp tall. The format picker takes whatever width is left, the paper length
    // field is fixed at 265 dp and the command column at 80 dp.
    Row(
        Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // weight(1f, true) makes this column fill the space the two fixed-width siblings leave.
        // clickable comes before padding in the chain, so the padded edge also opens the menu.
        Column(
            Modifier
                .clickable {
                    // This only opens the menu. It is closed by onDismissRequest or after an item
                    // is picked.
                    labelFormatExpanded = true
                }
                .weight(1f,true)
                .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The field is disabled so it never takes focus or input; clicks go to the clickable
            // Column around it, which opens the menu. An unknown format code shows as an empty
            // field.
            TextField(
                value = LabelFormatType.findBySecondCode(labelTabInfo.value.labelFormat.value)?.title ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(text = "Формат этикетки", fontSize = 11.sp) },
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = AppColors.BLACK.value
                )
            )

            // The menu is placed inside this Column, so it opens under the format field with no
            // extra offset.
            DropdownMenu(
                expanded = labelFormatExpanded,
                onDismissRequest = {
                    labelFormatExpanded = false
                },
                offset = DpOffset(0.dp, 0.dp)) {

                // Formats whose secondCode is -1 are not offered, so the stored labelFormat is
                // always a secondCode other than -1 once chosen here.
                LabelFormatType.values().forEachIndexed { _, item ->
                    if (item.secondCode != LabelFormatType.DEFAULT.secondCode) {
                        // Picking an item stores its secondCode, not the enum entry. The field
                        // above maps it back with findBySecondCode, and the SEND items test it
                        // against the TYPE_11..TYPE_15 code range.
                        DropdownMenuItem(
                            onClick = {
                                labelTabInfo.value.labelFormat.value = item.secondCode
                                labelFormatExpanded = false
                            },
                            modifier = Modifier.height(30.dp),

                        ) {
                            // title is nullable here. A null title shows as an empty item that can
                            // still be selected.
                            Text(
                                item.title ?: "",
                            )
                        }
                    }
                }
            }
        }

        // Text that is not an Int is dropped, so letters, a lone "-" and values beyond Int range
        // leave the field unchanged. An empty string is still accepted so the field can be
        // cleared. Parsed values are clamped to 0..120: "150" is stored as "120" and "-5" as "0".
        // Otherwise the typed text is kept as is, so "007" stays "007".
        TextField(
            value = labelTabInfo.value.paperLength.value,
            onValueChange = {
                if (it.toIntOrNull() != null) {
                    // The raw text is stored first, and the two bound checks below may overwrite
                    // it. For example, "80" passes both checks and is kept as "80".
                    labelTabInfo.value.paperLength.value = it
                    // Calling toInt() here cannot throw, because toIntOrNull has just returned
                    // non-null for the same string.
                    if (it.toInt() < 0) {
                       labelTabInfo.value.paperLength.value = "0"
                    }
                    if (it.toInt() > 120) {
                        labelTabInfo.value.paperLength.value = "120"
                    }
                }
                if (it == "") labelTabInfo.value.paperLength.value = it
            },
            label = {
                Text(
                    text = "Длина бумаги в мм",
                    fontSize = 11.sp,
                    color = if (labelTabInfo.value.paperLength.value != "") AppColors.DARK_LILAC.value else AppColors.RED.value,
                    maxLines = 1
                )
            },
            modifier = Modifier
                .width(265.dp),
            isError = labelTabInfo.value.paperLength.value == "",
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )

        // Fixed 80 dp column that holds the command button and its dropdown.
        Column(
            modifier = Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // menuButton receives the shared flag and opens the DropdownMenu below by setting it.
            menuButton(labelButtonExpanded)
            // The menu's open state is the shared labelButtonExpanded holder, so anything that
            // changes that holder also opens or closes this menu.
            DropdownMenu(
                expanded = labelButtonExpanded.value,
                onDismissRequest = {
                    labelButtonExpanded.value = false
                },
                offset = DpOffset(0.dp, 0.dp)) {
                // One item for each LabelParametersButton value, in declaration order. The when
                // below has no else branch, so a new enum entry will not compile until it gets its
                // own enabled rule there.
                labelParametersButton.forEach { item ->
                    DropdownMenuItem(
                        onClick = LabelFormatTabClick(labelButtonExpanded, item, scope, connectData, labelTabInfo, driver),
                        enabled = when (item) {
                            // The read commands need nothing beyond the connection check appended
                            // after the when.
                            GET_EXTRA -> true
                            GET -> true
                            GET_FONT -> true
                            GET_FONT_LIST -> true
                            // Sending fonts needs only a labelFormat secondCode within
                            // TYPE_11..TYPE_15 inclusive. A format code outside that range
                            // disables it.
                            SEND_FONT -> if (labelTabInfo.value.labelFormat.value in LabelFormatType.TYPE_11.secondCode..LabelFormatType.TYPE_15.secondCode) true else false
                            // SEND also needs every main row filled according to
                            // checkFillingMainLabelParam and a non-empty paper length. Those are
                            // the same conditions that paint the rows and the length label red.
                            SEND -> if ( (labelTabInfo.value.labelFormat.value in LabelFormatType.TYPE_11.secondCode..LabelFormatType.TYPE_15.secondCode) && checkFillingMainLabelParam(labelTabInfo.value.mainLabelParameters) && labelTabInfo.value.paperLength.value != "") true else false
                            // SEND_EXTRA checks the format range and the extra rows only. An empty
                            // paper length does not disable it.
                            SEND_EXTRA -> if ( (labelTabInfo.value.labelFormat.value in LabelFormatType.TYPE_11.secondCode..LabelFormatType.TYPE_15.secondCode) && checkFillingExtraLabelParam(labelTabInfo.value.extraLabelParameters)) true else false
                        } && connectData.value.isConnected.value
                    ) {
                        // LabelFormatTabItemText(item) returns a function that takes a RowScope.
                        // It is called with the menu item's own RowScope, so its content is laid
                        // out in that row.
                        LabelFormatTabItemText(item)(this)
                    }
                }
            }
        }
    }

    // Header for the main parameter table. Column widths here are fixed separately from the rows.
    Row(Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 5.dp)) {
        // Label object column. It takes the width left over after the four fixed-width heading
        // columns.
        Column(
            modifier = Modifier.weight(1f, true).background(color = AppColors.DARK_LILAC.value).height(35.dp),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = "Объект этикетки",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Font column, 110 dp wide. padding comes before background in the chain, so the 5 dp gap
        // between headings stays uncoloured.
        Column(
            modifier = Modifier.width(110.dp).padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .background(color = AppColors.DARK_LILAC.value).height(35.dp),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = "Шрифт",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // X position column, 80 dp, with the same uncoloured 5 dp gap.
        Column(
            modifier = Modifier.width(80.dp).padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .background(color = AppColors.DARK_LILAC.value).height(35.dp),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = "По X, мм",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Y position column, 80 dp.
        Column(
            modifier = Modifier.width(80.dp).padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .background(color = AppColors.DARK_LILAC.value).height(35.dp),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = "По Y, мм",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Height column, 80 dp. EAN13_POSITION is the only main row whose colour depends on this
        // value.
        Column(
            modifier = Modifier.width(80.dp).padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .background(color = AppColors.DARK_LILAC.value).height(35.dp),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = "Высота",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    // Entries at index 0..25 of LabelParameters are treated as main label parameters and every
    // later entry as an extra one. Inserting or reordering enum entries moves rows between the two
    // tables and between mainLabelParameters and extraLabelParameters.
    LabelParameters.values().forEachIndexed {  index, item ->
        if (index<=SUM_OPERATIONS_AMOUNT_POSITION.ordinal) {
            // Each row edits the value holder kept in mainLabelParameters, so positions that were
            // read or typed stay there across switches of tab or screen, and
            // checkFillingMainLabelParam sees them when the SEND item is enabled.
            val param = when (item) {
                // Matching is by enum entry, so the order of these branches has no effect on which
                // holder a row gets.
                ITEM_NAME_POSITION -> labelTabInfo.value.mainLabelParameters.value.itemNamePosition
                STORE_NAME_POSITION -> labelTabInfo.value.mainLabelParameters.value.storeNamePosition
                DATE_POSITION -> labelTabInfo.value.mainLabelParameters.value.datePosition
                TIME_POSITION -> labelTabInfo.value.mainLabelParameters.value.timePosition
                EXPIRATION_DATE_POSITION -> labelTabInfo.value.mainLabelParameters.value.expirationDatePosition
                MASS_POSITION -> labelTabInfo.value.mainLabelParameters.value.massPosition
                TARE_POSITION -> labelTabInfo.value.mainLabelParameters.value.tarePosition
                PRICE_POSITION -> labelTabInfo.value.mainLabelParameters.value.pricePosition
                LABEL_NUMBER_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelNumberPosition
                SCALE_NUMBER_POSITION -> labelTabInfo.value.mainLabelParameters.value.scaleNumberPosition
                GROUP_CODE_POSITION -> labelTabInfo.value.mainLabelParameters.value.groupCodePosition
                MESSAGE_POSITION -> labelTabInfo.value.mainLabelParameters.value.messagePosition
                COST_POSITION -> labelTabInfo.value.mainLabelParameters.value.costPosition
                // The colour rule below gives only this entry an extra check on h.
                EAN13_POSITION -> labelTabInfo.value.mainLabelParameters.value.ean13Position
                LABEL_PACKED_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelPackedPosition
                LABEL_SELL_BY_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelSellByPosition
                LABEL_MASS_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelMassPosition
                LABEL_PRICE_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelPricePosition
                LABEL_COST_POSITION -> labelTabInfo.value.mainLabelParameters.value.labelCostPosition
                IMAGE1_POSITION -> labelTabInfo.value.mainLabelParameters.value.image1Position
                IMAGE2_POSITION -> labelTabInfo.value.mainLabelParameters.value.image2Position
                RECT_UPPER_LEFT_CORNER_POSITION -> labelTabInfo.value.mainLabelParameters.value.rectUpperLeftCornerPosition
                RECT_LOWER_RIGHT_CORNER_POSITION -> labelTabInfo.value.mainLabelParameters.value.rectLowerRightCornerPosition
                PLU_POSITION -> labelTabInfo.value.mainLabelParameters.value.pluPosition
                CODE_POSITION -> labelTabInfo.value.mainLabelParameters.value.codePosition
                // The last main entry. Its ordinal is the boundary used by both table filters.
                SUM_OPERATIONS_AMOUNT_POSITION -> labelTabInfo.value.mainLabelParameters.value.sumOperationsAmountPosition
                else -> remember {
                    // Reached only by an entry at index 0..25 that is not listed above. Its holder
                    // is remembered in composition alone, not in mainLabelParameters, so
                    // checkFillingMainLabelParam never reads it.
                    mutableStateOf(
                        LabelParametersValue(type = item)
                    )
                }
            }
            // The row turns red until x and y are both non-empty. EAN13_POSITION also requires h.
            tableFontValuesRow(
                textColor = mutableStateOf(
                    if ((param.value.type != EAN13_POSITION
                                && param.value.x.value != ""
                                && param.value.y.value != "")
                        || (param.value.type == EAN13_POSITION
                                && param.value.x.value != ""
                                && param.value.y.value != ""
                                && param.value.h.value != ""
                                && param.value.y.value != "")
                    ) AppColors.DARK_LILAC.value else AppColors.RED.value
                ),
                rowIndex = mutableStateOf(index),
                param = param,
                labelTabInfo = labelTabInfo,
            ) {

                // The row's trailing action gets the scope, connection and driver so it can run
                // getFontList.
                getFontList(scope, connectData, labelTabInfo, driver,)

            }
        }
    }

    // Full-width banner above the extra rows. Its 30 dp plus 5 dp gives the same 35 dp height as
    // the headings above.
    Row(Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 5.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().background(color = AppColors.DARK_LILAC.value).height(30.dp+5.dp ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Centred horizontally by the Column's CenterHorizontally alignment.
            Text(
                text = "Дополнительные параметры",
                modifier = Modifier,
                color = AppColors.WHITE.value,
                fontSize = 11.sp,
                maxLines = 1,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    // Only entries after index 25 are shown here, under the extra parameters header.
    LabelParameters.values().forEachIndexed {  index, item ->
        if (index>SUM_OPERATIONS_AMOUNT_POSITION.ordinal) {
            // Same as the main table: the row edits the holder kept in extraLabelParameters,
            // which checkFillingExtraLabelParam reads for SEND_EXTRA.
            val param = when (item) {
                // Every entry in this when has an ordinal above SUM_OPERATIONS_AMOUNT_POSITION.
                // Each one is mapped to its holder in extraLabelParameters.
                IMAGE3_POSITION -> labelTabInfo.value.extraLabelParameters.value.image3Position
                IMAGE4_POSITION -> labelTabInfo.value.extraLabelParameters.value.image4Position
                EXPIRATION_DAYS_POSITION -> labelTabInfo.value.extraLabelParameters.value.expirationDaysPosition
                MANUFACTURING_DATE_POSITION -> labelTabInfo.value.extraLabelParameters.value.manufacturingDatePosition
                GROSS_WEIGHT_POSITION -> labelTabInfo.value.extraLabelParameters.value.grossWeightPosition
                NET_WEIGHT_POSITION -> labelTabInfo.value.extraLabelParameters.value.netWeightPosition
                GROSS_EQUIVALENT_VALUE_POSITION -> labelTabInfo.value.extraLabelParameters.value.grossEquivalentValuePosition
                LABEL_EXPIRATION_DAYS_POSITION -> labelTabInfo.value.extraLabelParameters.value.labelExpirationDaysPosition
                LABEL_MANUFACTURING_DATE_POSITION -> labelTabInfo.value.extraLabelParameters.value.labelManufacturingDatePosition
                LABEL_GROSS_WEIGHT_POSITION -> labelTabInfo.value.extraLabelParameters.value.labelGrossWeightPosition
                TEXT1_POSITION -> labelTabInfo.value.extraLabelParameters.value.text1Position
                TEXT2_POSITION -> labelTabInfo.value.extraLabelParameters.value.text2Position
                TEXT3_POSITION -> labelTabInfo.value.extraLabelParameters.value.text3Position
                TEXT4_POSITION -> labelTabInfo.value.extraLabelParameters.value.text4Position
                // The last mapped extra entry. Any later enum entry falls to the else branch.
                TEXT5_POSITION -> labelTabInfo.value.extraLabelParameters.value.text5Position
                else -> remember {
                    // As in the main table, an unmapped extra entry gets a holder that lives only
                    // in composition, so checkFillingExtraLabelParam never sees it.
                    mutableStateOf(
                        LabelParametersValue(type = item)
                    )
                }
            }
            // Extra rows turn red until x and y are both non-empty. The second alternative adds
            // nothing beyond the first.
            tableFontValuesRow(
                textColor = mutableStateOf(
                    if ((param.value.x.value != ""
                                && param.value.y.value != "")
                        || (param.value.x.value != ""
                                && param.value.y.value != ""
                                && param.value.h.value != ""
                                && param.value.y.value != "")
                    ) AppColors.DARK_LILAC.value else AppColors.RED.value
                ),
                rowIndex = mutableStateOf(index),
                param = param,
                labelTabInfo = labelTabInfo,
            ) {

                // Same action as the main rows. When connected, the fonts are fetched on
                // Dispatchers.IO. Otherwise only the no-connection message is written to
                // commandResults.
                getFontList(scope, connectData, labelTabInfo, driver,)

            }
        }
    }

    // Bound to printingEAN13. This tab only reads and toggles it.
    checkBoxRow(labelTabInfo.value.printingEAN13 , "Печатать проверочную линию ШК EAN13")
}
