/*
 * Binds the label settings in labelTabInfo to three rows: the label format, a store-name line, and
 * a user-text line. Each row pairs a value with a get/send column from getSendColumn. Dropdowns
 * write the chosen format code or line number into labelTabInfo, and text fields write each edit
 * there too. The get and send lambdas read those same states, call the driver functions, and
 * always post ProtocolErrors.getErrorText to connectData.commandResults. A read changes
 * labelTabInfo only when the returned code equals NO_ERRORS. So the line number must be chosen
 * before getting or sending, because both lambdas read it when they run.
 */
package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.getSendColumn
import ru.obmenia.main.AppColors
import ru.obmenia.main.LabelFormatType
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getFormatLabel
import ru.obmenia.main.getNameShop
import ru.obmenia.main.getUserText
import ru.obmenia.main.setFormatLabel
import ru.obmenia.main.setNameShop
import ru.obmenia.main.setUserText

// Composable that lays out the label tab: the format row, the store and user
// text rows and their send buttons.
@Composable
fun labelCurrentValuesTab(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {

    // First row: the format picker takes the width left over, and a fixed 80 dp column holds the
    // get and send controls.
    Row(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {

        // remember keeps the open/closed state of the menu across recompositions. Without it, the
        // menu would close on every redraw.
        val expanded = remember { mutableStateOf(false) }
        // A weight of 1 lets the picker take whatever width the 80 dp column leaves; the click on
        // this Row is what opens the menu.
        Row (
            modifier = Modifier.clickable(onClick = { expanded.value = true }).weight(1.0f, fill = true),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {

            // An empty or non-numeric code reaches findBySecondCode as null. When no format is
            // found, the field shows an empty title instead of failing.
            val labelFormatType = LabelFormatType.findBySecondCode(labelTabInfo.value.defaultLabelFormat.value.toIntOrNull() )
            val labelTitle = labelFormatType?.title ?: ""
            // The field is disabled so it takes no typing, and clicks go to the surrounding Row,
            // which opens the menu. The black disabled text color keeps the title readable.
            TextField(value = labelTitle, colors=TextFieldDefaults.textFieldColors(
                disabledTextColor = AppColors.BLACK.value
            ), modifier = Modifier.fillMaxWidth(),
                enabled = false, singleLine = true, maxLines = 1,
                onValueChange = { }, shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                label = LabelCaptions.labelFormatLabel )
            // The menu is declared inside the clickable Row, so it is anchored to the picker, with
            // no extra offset.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                offset = DpOffset.Zero
            ) {
                // Items appear in the order LabelFormatType declares them.
                for (itm in LabelFormatType.values()) {
                    // Entries whose secondCode is -1 are never offered, so they can never be
                    // stored as the selected format.
                    if (itm.secondCode== LabelFormatType.DEFAULT.secondCode) continue
                    // The field stores the secondCode as decimal text, not the enum ordinal. That
                    // is the same form that getFormatLabel's iValue.toString() writes and that the
                    // send lambda's toInt() reads.
                    DropdownMenuItem(onClick = {
                        labelTabInfo.value.defaultLabelFormat.value = itm.secondCode.toString()
                        expanded.value = false
                    },
                        content = { Text(text=itm.title) },
                        modifier = Modifier.height(30.dp) )
                }
            }

        }

        // Fixed 80 dp width, the same as the other get/send columns, so all three rows line up.
        Column(
            modifier = Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The enable flag given to getSendColumn is true only while a format code string is
            // non-empty. It is built anew on each recomposition without remember, so it follows
            // the value read at that moment.
            val enableGet = mutableStateOf(labelTabInfo.value.defaultLabelFormat.value !="")
            // The first lambda reads the format from the scale, and the second writes the stored
            // one.
            getSendColumn(scope, connectData, enableGet, {
                val value = getFormatLabel(driver)
                connectData.value.commandResults.value =  ProtocolErrors.getErrorText(value.isError)
                // Only a zero error code overwrites the shown format. On any other code, the
                // message is still posted and the field keeps its previous value.
                if (value.isError == ProtocolErrors.NO_ERRORS.code) labelTabInfo.value.defaultLabelFormat.value = value.iValue.toString()
            },{
                // The stored format must be a decimal integer, because toInt throws on an empty or
                // non-numeric string. Codes picked from the menu are written with
                // secondCode.toString(), so they parse back unchanged.
                val value = labelTabInfo.value.defaultLabelFormat.value.toInt()
                // setFormatLabel returns just an error code, and only that code is turned into the
                // shown message.
                val result = setFormatLabel(driver, value)
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(result) })

        }

    }

    // Second row: an 80 dp line-number selector, the store-name field filling the middle, then an
    // 80 dp get/send column.
    Row (
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {

        // This flag is remembered and delegated with by, so the menu stays open across
        // recompositions and the lambdas assign it directly.
        var storeNameStringNumberExpanded by remember { mutableStateOf(false) }
        // The whole column, including the field's area, takes the click, because the disabled
        // TextField inside passes clicks through.
        Column(
            modifier = Modifier.width(80.dp).fillMaxHeight().clickable(onClick = { storeNameStringNumberExpanded = true}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Shows the selected line number as text. It is disabled, so it can only change
            // through the menu below.
            TextField(value = labelTabInfo.value.storeNameStringNumber.value.toString(), colors=TextFieldDefaults.textFieldColors(
                disabledTextColor = AppColors.BLACK.value
            ), modifier = Modifier.fillMaxSize()
                .padding(0.dp, 0.dp, 2.dp, 0.dp),
                enabled = false, singleLine = true, maxLines = 1,
                onValueChange = { }, shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                label = LabelCaptions.storeNameLineNumberLabel)

        }

        // This menu sits in the Row after the selector column and opens only through
        // storeNameStringNumberExpanded.
        DropdownMenu(
            expanded = storeNameStringNumberExpanded,
            onDismissRequest = { storeNameStringNumberExpanded = false },
            offset = DpOffset.Zero) {
            // Store name lines are limited to numbers 1 and 2. The selected number is used for
            // both reading and writing.
            for (itm in 1.. 2 ) {
                // The line number is stored as an Int, the form getNameShop and setNameShop take.
                DropdownMenuItem(onClick = {
                    labelTabInfo.value.storeNameStringNumber.value = itm
                    storeNameStringNumberExpanded = false
                },
                    content = { Text(itm.toString()) } )
            }
        }

        // Each edit is written straight into labelTabInfo, so the send lambda always sends the
        // text currently on screen.
        TextField(value = labelTabInfo.value.storeName.value,
            onValueChange = {labelTabInfo.value.storeName.value = it},
            modifier = Modifier.weight(1.0f, fill = true).padding(3.dp, 0.dp, 0.dp, 0.dp),
            label = LabelCaptions.storeNameLabel,
            singleLine = true, maxLines = 1,
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp) )

        Column(
            modifier = Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Passes a new flag that is always true, unlike the format row, whose flag depends on
            // a non-empty code.
            getSendColumn(scope, connectData, mutableStateOf(true), {
                // Reads the line chosen in the selector at the moment of the click.
                val value = getNameShop(driver, labelTabInfo.value.storeNameStringNumber.value)
                connectData.value.commandResults.value =  ProtocolErrors.getErrorText(value.isError)
                // A failed read leaves the typed store name untouched. Only a zero error code
                // replaces it with the returned string.
                if (value.isError == ProtocolErrors.NO_ERRORS.code) labelTabInfo.value.storeName.value = value.sValue
            },{
                // Sends the currently selected line number together with the current text.
                // Changing the number first targets another line.
                val result = setNameShop(driver, labelTabInfo.value.storeNameStringNumber.value, labelTabInfo.value.storeName.value)
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(result) })

        }

    }

    // User text
    Row (
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {

        // Remembered in the same way as the store-name selector's flag, so the menu survives
        // recomposition.
        var userTextStringNumberExpanded by remember { mutableStateOf(false) }
        // Clicks anywhere in this 80 dp column open the user-text line menu.
        Column(
            modifier = Modifier.width(80.dp).fillMaxHeight().clickable(onClick = { userTextStringNumberExpanded = true }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Disabled display of the chosen line number. Only the menu below changes it.
            TextField(value = labelTabInfo.value.userTextStringNumber.value.toString(),
                colors=TextFieldDefaults.textFieldColors(
                disabledTextColor = AppColors.BLACK.value
            ), modifier = Modifier.fillMaxSize()
                .padding(0.dp, 0.dp, 2.dp, 0.dp),
                enabled = false, singleLine = true, maxLines = 1,
                onValueChange = { },
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                label = LabelCaptions.userTextLineNumberLabel)


        }

        // Tied to userTextStringNumberExpanded, which the column click sets and dismissal clears.
        DropdownMenu(
            expanded = userTextStringNumberExpanded,
            onDismissRequest = { userTextStringNumberExpanded = false },
            offset = DpOffset.Zero) {
            // User text lines are limited to numbers 1 through 5.
            for (itm in 1.. 5 ) {
                // Stores the chosen line as an Int for getUserText and setUserText.
                DropdownMenuItem(onClick = {
                    labelTabInfo.value.userTextStringNumber.value = itm
                    userTextStringNumberExpanded = false
                },
                    content = { Text(itm.toString()) } )
            }
        }
        // Each edit goes straight into labelTabInfo.userText, so the send lambda sends what is on
        // screen.
        TextField(value = labelTabInfo.value.userText.value,
            onValueChange = {labelTabInfo.value.userText.value = it},
            modifier = Modifier.weight(1.0f, fill = true).padding(3.dp, 0.dp, 0.dp, 0.dp),
            label = LabelCaptions.userTextLabel,
            singleLine = true, maxLines = 1,
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp) )

        // Fixed 80 dp column matching the other rows' get/send columns.
        Column(
            modifier = Modifier.width(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The flag is always true, as in the store-name row.
            getSendColumn(scope, connectData, mutableStateOf(true), {
                // Reads the line selected at click time, so changing the number first reads
                // another line.
                val value = getUserText(driver, labelTabInfo.value.userTextStringNumber.value)
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(value.isError)
                // As with the store name, only a zero error code replaces the typed user text.
                if (value.isError == ProtocolErrors.NO_ERRORS.code) labelTabInfo.value.userText.value = value.sValue
            },{
                // Sends the current line number and text, and posts only the returned error code
                // as a message.
                val result = setUserText(driver, labelTabInfo.value.userTextStringNumber.value, labelTabInfo.value.userText.value)
                connectData.value.commandResults.value =  ProtocolErrors.getErrorText(result) })
        }

    }

}
