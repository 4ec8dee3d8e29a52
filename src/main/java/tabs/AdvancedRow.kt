/*
 * Lays out one product editor row of three equal cells: a label format priority picker, a barcode
 * pattern priority picker and an editable expiry date. Every value lives in the string states
 * inside the passed ProductTabInfo; the row itself remembers only whether each menu is open. The
 * pickers are read-only fields that turn the stored code into a title and change it only through
 * menu item handlers. The date field rebuilds its text from the stored day, month and year on each
 * recomposition and writes back only parts that parse and fall in range, so a rejected keystroke
 * never shows.
 */
package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors
import ru.obmenia.main.LabelFormatType
import ru.obmenia.main.ShtrihBarcodeType

/**
 * Takes the product as a MutableState so the handlers can write straight into its inner string
 * states; nothing is returned, and the caller sees edits through those states.
 */
@Composable
fun advancedRow(productData: MutableState<ProductTabInfo>) {
    // Whether the label format menu is open; remembered across recompositions, set true by tapping
    // the cell and false on dismissal, and also handed to the item handler.
    val labelFormatPriorityExpanded = remember { mutableStateOf(false) }
    // The same kind of open flag, for the barcode pattern menu.
    val barcodePatternPriorityExpanded = remember { mutableStateOf(false) }
    // Fetched anew on each recomposition; the barcode menu walks it in declaration order.
    val barcodeTypes = ShtrihBarcodeType.values()
    // A part counts as missing only when its stored string is empty, and any one missing part
    // marks the whole date field as an error.
    val isErrorExpiryDateDay = productData.value.expiryDateDay.value == ""
    // These checks read the stored strings, not the "__" placeholders, which exist only in the
    // text built for the field.
    val isErrorExpiryDateMonth = productData.value.expiryDateMonth.value == ""
    val isErrorExpiryDateYear = productData.value.expiryDateYear.value == ""
    // Feeds both the red label colour and isError, so a day typed while month and year are still
    // blank already marks the field.
    val isErrorExpiryDate =
            isErrorExpiryDateDay || isErrorExpiryDateMonth || isErrorExpiryDateYear
    // Fixed 56 dp height with 10 dp bottom padding; all three children take weight 1f, so they
    // split the row width equally.
    Row(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
    ) {
        // Label format priority: the disabled field only shows the choice, the column opens the menu
        Column(
                modifier =
                        Modifier.weight(1f, true).clickable(
                                onClick = { labelFormatPriorityExpanded.value = true },
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            // The stored priority is a firstCode, as written by the menu below. A code that
            // matches no type shows an empty field.
            val selectedText =
                    LabelFormatType.findByFirstCode(productData.value.labelFormatPriority.value)
                            ?.title ?: ""
            // Disabled with an empty onValueChange, so it only displays the title; the clickable
            // column around it is what opens the menu.
            TextField(
                    value = selectedText,
                    onValueChange = {},
                    modifier =
                            Modifier.fillMaxWidth()
                                    .padding(0.dp, 0.dp, 2.dp, 0.dp),
                    enabled = false,
                    label = ProductMessageCaptions.labelFormatPriorityLabel,
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            )
            // Items appear in LabelFormatType declaration order; each onClick comes from
            // AdvancedRowSelectLabelFormat, given the product state, the type and the open flag.
            DropdownMenu(
                    expanded = labelFormatPriorityExpanded.value,
                    onDismissRequest = { labelFormatPriorityExpanded.value = false },
                    offset = DpOffset(0.dp, 0.dp),
            ) {
                // Each item stores its type's firstCode, which is the key findByFirstCode resolves
                // above.
                LabelFormatType.values().forEachIndexed { index, type ->
                    DropdownMenuItem(
                            onClick = AdvancedRowSelectLabelFormat(productData, type, labelFormatPriorityExpanded),
                            modifier = Modifier.height(30.dp),
                    ) { Text(type.title, fontSize = 10.sp) }
                }
            }
        }

        // Barcode pattern priority; BARCODE_NONE is not offered in the menu
        Column(
                modifier =
                        Modifier.weight(1f, true).clickable(
                                onClick = {
                                    barcodePatternPriorityExpanded.value = true
                                },
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
        ) {
            // The stored priority is a ShtrihBarcodeType code, as on the barcode screen. A code
            // that matches no type shows an empty field.
            TextField(
                    value =
                            ShtrihBarcodeType.getBarcodeStructureByShtrihBarcodeCode(
                                            productData.value.barcodePatternPriority.value)
                                    ?: "",
                    onValueChange = {},
                    modifier =
                            Modifier.fillMaxWidth(1f).padding(3.dp, 0.dp, 3.dp, 0.dp),
                    enabled = false,
                    label = ProductMessageCaptions.barcodePatternPriorityLabel,
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            )
            // Items appear in ShtrihBarcodeType declaration order with BARCODE_NONE skipped, so no
            // item here can choose it.
            DropdownMenu(
                    expanded = barcodePatternPriorityExpanded.value,
                    onDismissRequest = { barcodePatternPriorityExpanded.value = false },
                    offset = DpOffset(0.dp, 0.dp),
            ) {
                // Each item stores its type's code, which BCFormat carries to the scale.
                barcodeTypes.forEachIndexed { index, type ->
                    if (type != ShtrihBarcodeType.BARCODE_NONE) {
                        // Unlike the label menu, the handler receives only the type's code rather
                        // than the type itself.
                        DropdownMenuItem(
                                onClick = AdvancedRowSelectBarcodePattern(productData, type.code, barcodePatternPriorityExpanded),
                                modifier = Modifier.height(30.dp),
                        ) { Text(type.title, fontSize = 10.sp) }
                    }
                }
            }
        }

        // Expiry date shown as "dd.mm.yy"; empty parts are displayed as "__"
        val expiryDateDay = mutableStateOf("")
        // Made without remember, so each recomposition starts from the stored day rather than from
        // anything typed before.
        expiryDateDay.value =
                if (productData.value.expiryDateDay.value != "")
                        // Only an empty string gets the placeholder; any other stored text, even
                        // non-numeric, is shown as it is.
                        productData.value.expiryDateDay.value
                else "__"

        // The month and year get their own fresh states in the same way as the day.
        val expiryDateMonth = mutableStateOf("")
        // A blank month still yields its "__", so the field always shows two dots and the handler
        // can split it into three parts.
        expiryDateMonth.value =
                if (productData.value.expiryDateMonth.value != "")
                        productData.value.expiryDateMonth.value
                else "__"

        val expiryDateYear = mutableStateOf("")
        // With all three parts blank, the field reads "__.__.__"; removing the underscores gives
        // "..", which splits into three empty parts and stores nothing new.
        expiryDateYear.value =
                if (productData.value.expiryDateYear.value != "")
                        productData.value.expiryDateYear.value
                else "__"
        // The text is built only from the three stored parts, so an edit that stores nothing
        // leaves the value passed here unchanged.
        TextField(
                value =
                        "${expiryDateDay.value}.${expiryDateMonth.value}.${expiryDateYear.value}",
                onValueChange = { it ->
                    // Each part keeps at most two leading digits and is stored only when in range
                    val expiryDate = it.replace("_", "").split(".")
                    if (expiryDate.size == 3) {
                        // Underscores are stripped before splitting. For example, "12.05.__" with
                        // "3" typed at the end becomes "12.05.3", which splits into "12", "05" and
                        // "3".
                        val expiryDateDayNumber: Int?
                        val expiryDateMonthNumber: Int?
                        val expiryDateYearNumber: Int?
                        expiryDateDayNumber =
                                if (expiryDate[0].length > 2)
                                        // Only the first two characters are parsed, but the check
                                        // below also needs the whole part to parse. So "123"
                                        // stores day 12, while "12a" is ignored. A digit run too
                                        // long for an Int also fails that check.
                                        expiryDate[0].substring(0, 2).toIntOrNull()
                                else expiryDate[0].substring(0, expiryDate[0].length).toIntOrNull()
                        // The day is checked against 1..31 on its own, without regard to the month
                        // or year.
                        if (expiryDate[0].toIntOrNull() != null &&
                                        expiryDateDayNumber != null &&
                                        expiryDateDayNumber >= 1 &&
                                        expiryDateDayNumber <= 31
                        ) {
                            // The part is stored through toString, so leading zeros drop: "05"
                            // becomes "5".
                            productData.value.expiryDateDay.value = expiryDateDayNumber.toString()
                        } else {
                            // An unparsable or out-of-range part leaves the stored value as it
                            // was; only an emptied part is cleared.
                            if (expiryDate[0].isEmpty())
                                    // Clearing keeps digits removable: deleting both digits of day
                                    // 12 in "12.5.3" gives ".5.3", so the day is emptied and the
                                    // field then shows "__.5.3".
                                    productData.value.expiryDateDay.value = ""
                        }
                        // Parsed like the day: at most the first two characters are used, and the
                        // whole part must parse too.
                        expiryDateMonthNumber =
                                if (expiryDate[1].length > 2)
                                        expiryDate[1].substring(0, 2).toIntOrNull()
                                else expiryDate[1].substring(0, expiryDate[1].length).toIntOrNull()
                        // Range 1..12 on its own; "13" or "0" fails, the stored month stays, and
                        // the field keeps showing the old month.
                        if (expiryDate[1].toIntOrNull() != null &&
                                        expiryDateMonthNumber != null &&
                                        expiryDateMonthNumber >= 1 &&
                                        expiryDateMonthNumber <= 12
                        ) {
                            productData.value.expiryDateMonth.value =
                                    expiryDateMonthNumber.toString()
                        } else {
                            if (expiryDate[1].isEmpty())
                                    productData.value.expiryDateMonth.value = ""
                        }
                        // A minus sign counts as a character here, so "-5" parses to -5 and then
                        // fails the lower bound; the same holds for day and month.
                        expiryDateYearNumber =
                                if (expiryDate[2].length > 2)
                                        expiryDate[2].substring(0, 2).toIntOrNull()
                                else expiryDate[2].substring(0, expiryDate[2].length).toIntOrNull()
                        // The year is a two-digit value from 0 to 99, and "00" is stored as "0".
                        if (expiryDate[2].toIntOrNull() != null &&
                                        expiryDateYearNumber != null &&
                                        expiryDateYearNumber >= 0 &&
                                        expiryDateYearNumber <= 99
                        ) {
                            // Typing "7" into a blank year stores "7", so with day 12 and month 5
                            // the field reads "12.5.7", with no padding zero.
                            productData.value.expiryDateYear.value =
                                    expiryDateYearNumber.toString()
                        } else {
                            // Each part is checked and stored on its own, so one edit can store a
                            // valid day while an invalid month in the same text is ignored.
                            if (expiryDate[2].isEmpty())
                                    productData.value.expiryDateYear.value = ""
                        }
                    } else {
                        // If a dot was deleted, the split does not give three parts and the edit
                        // is dropped, unless the whole text was cleared, which empties all three
                        // parts.
                        if (it == "") {
                            // Reached only when the text is exactly empty; an extra dot, which
                            // splits into four parts, is dropped just like a deleted one.
                            productData.value.expiryDateDay.value = ""
                            // All three are cleared together, so the next recomposition shows
                            // "__.__.__" and the field is marked as an error.
                            productData.value.expiryDateMonth.value = ""
                            productData.value.expiryDateYear.value = ""
                        }
                    }
                },
                modifier =
                        Modifier.weight(1f, true).padding(2.dp, 0.dp, 0.dp, 0.dp),
                label = {
                    Text(
                            "\u0414\u0430\u0442\u0430 \u0440\u0435\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438",
                            color =
                                    if (!isErrorExpiryDate) AppColors.DARK_LILAC.value
                                    else AppColors.RED.value,
                            fontSize = 11.sp,
                            maxLines = 1
                    )
                },
                isError = isErrorExpiryDate,
                keyboardOptions =
                        KeyboardOptions(
                                capitalization = KeyboardCapitalization.None,
                                autoCorrectEnabled = false,
                                keyboardType = KeyboardType.Text,
                        ),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        )
    }
}
