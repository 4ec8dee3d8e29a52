/*
 * Renders a product's price, shelf life, ROSTEST code and tare fields and writes accepted edits
 * into the inner states of productData.value. Every field reads its text back from that state, so
 * an edit its onValueChange handler does not store never appears, and the field keeps its old
 * text. Price and tare are stored as decimal strings with a fixed number of digits after the
 * point. Shelf life is stored as a non-negative whole number or as empty text, and the ROSTEST
 * code is stored as typed. The error flags are computed from the same state and only feed isError
 * and the label colour.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors

//Additional-info form: the price, shelf life, ROSTEST code and tare input fields,
//laid out in rows and columns.
@Composable
fun productAdditionalInfo(productData:MutableState<ProductTabInfo>)
{
    // These flags are recomputed on every recomposition from the current field values, so the red
    // label follows each accepted edit.
    val isErrorPrice = productData.value.price.value == ""
    // The shelf life handler below can store an empty string, so unlike the price and tare flags
    // this one turns on after the user clears the field.
    val isErrorShelfLife = productData.value.shelfLife.value == ""
    // Any text is stored in this field. Longer than four characters only marks it as an error; the
    // text is not cut.
    val isErrorRostestCode = productData.value.rostestCode.value.length>4
    // Clearing the tare field stores "0.000" instead of an empty string, so clearing does not turn
    // this flag on.
    val isErrorTara = productData.value.tare.value ==""

    // The outer row has a fixed height of 122dp with 10dp below it, which leaves room for the two
    // rows of fields stacked in the column inside.
    Row(modifier = Modifier
        .padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 10.dp
        ).height(122.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // One column stacks the price and shelf-life row over the ROSTEST and tare row.
        Column(modifier = Modifier.fillMaxWidth(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start,){
            // In each row the first field takes half the width through fillMaxWidth(0.5f), with
            // 5dp of end padding as a gap, and the second field's fillMaxWidth takes what is left.
            Row(modifier = Modifier.fillMaxWidth().padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 10.dp
            ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // The handler gets the whole proposed text, not the typed key. Deleting the '.'
                // from "12.30" proposes "1230", which parses but has no point, so nothing is
                // stored and the point cannot be removed. Typing 5 after the first zero of "0.00"
                // proposes "05.00". The '.' is at index 2 and 5-(2+3)=0 is not below zero, so
                // substring(0,5) keeps "05.00", and the zero stripping below turns it into "5.00".
                TextField(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    //Price
                    value = (productData.value.price.value),
                    onValueChange = {
                        if(it.toDoubleOrNull() !=null)
                        {
                            // Input with a '.' that falls outside 0..9999.99 (including negatives)
                            // is dropped, and the field keeps its previous text.
                            if(!(it.toDouble()>=0&&it.toDouble()<=9999.99)&&(it.indexOf('.')!=-1))
                            {

                            }else {

                                // Only text containing '.' is written back, so a stored price
                                // keeps its decimal point.
                                if((it.indexOf('.')!=-1))
                                {
                                    // If there are fewer than two digits after the '.', one '0' is
                                    // appended, e.g. "12.3" → "12.30". Longer text is cut to two
                                    // decimals, e.g. "12.345" → "12.34".
                                    if((it.length-(it.indexOf('.')+3))<0)
                                    {
                                        // A leading '.' gets a "0" in front, e.g. ".5" → "0.50".
                                        productData.value.price.value=(if(it.indexOf('.')==0)"0" else "")+(it+'0')
                                    }
                                    else productData.value.price.value=(if(it.indexOf('.')==0)"0" else "")+(it.substring(0,it.indexOf('.')+3))
                                }
                            }
                            // This runs on the stored value after the update above, whether or not
                            // the new input was accepted.
                            if(productData.value.price.value.startsWith('0'))
                            {
                                // Leading zeros are stripped until a '.' follows, e.g. "007.50" →
                                // "7.50", while the single zero in "0.50" is kept.
                                while(productData.value.price.value[0] == '0'&&productData.value.price.value[1] != '.')
                                    // Each pass drops the first character, and the loop condition
                                    // re-reads the stored text, so "000.10" takes two passes to
                                    // reach "0.10".
                                    productData.value.price.value=productData.value.price.value.substring(1,productData.value.price.value.length)
                            }
                        }
                        else{
                            // Clearing the field resets it to "0.00" instead of leaving it empty.
                            // Other text that does not parse is ignored.
                            if(it == ""){
                                // The reset text already has the two-decimal form the branch above
                                // stores, with a single zero before the point.
                                productData.value.price.value = "0.00"
                            }
                        }
                    },
                    maxLines = 1,
                    singleLine = true,
                    isError = isErrorPrice,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    modifier = Modifier.fillMaxWidth(0.5f).padding(
                        start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp
                    ),
                    label = {Text(text = "Цена",
                        fontSize = 11.sp,
                        color = if(isErrorPrice) AppColors.RED.value else AppColors.DARK_LILAC.value,
                        maxLines = 1)})
                // Shelf life is stored exactly as typed, with no padding and no zero stripping, so
                // "007" stays "007". Only the sign and the Int parse decide whether an edit is
                // kept.
                TextField(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    //Shelf-life
                    value = (productData.value.shelfLife.value),
                    onValueChange = {
                        if(it.toIntOrNull() !=null)
                        {
                            // Only whole numbers that are zero or more are stored. Negatives, and
                            // text that overflows Int so that toIntOrNull gives null, are ignored.
                            if(it.toInt()>=0)
                                // For example, "30" is stored, "-5" fails this check, and "1.5"
                                // gives null from toIntOrNull and is not empty. Both of the last
                                // two leave the old text in place.
                                productData.value.shelfLife.value=it
                        }
                        else{
                            // Unlike price and tare, shelf life may be left empty, which turns on
                            // the error label.
                            if(it == ""){
                                productData.value.shelfLife.value = it
                            }
                        }
                    },
                    maxLines = 1,
                    singleLine = true,
                    isError = isErrorShelfLife,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    label = {Text(text = "Срок хранения",
                        fontSize = 11.sp,
                        color = if(isErrorShelfLife) AppColors.RED.value else AppColors.DARK_LILAC.value,
                        maxLines = 1)})
            }
            // The second row has no bottom padding of its own, because the outer row's 10dp
            // separates the form from what follows.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // KeyboardType.Number only requests a numeric keyboard and does not filter the
                // text, so non-digit characters reach this store as well.
                TextField(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    //ROSTEST code
                    value = (productData.value.rostestCode.value),
                    onValueChange = {
                        productData.value.rostestCode.value=it
                    },
                    maxLines = 1,
                    singleLine = true,
                    isError = isErrorRostestCode,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    modifier = Modifier.fillMaxWidth(0.5f).padding(
                        start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp
                    ),
                    label = {Text(text = "Код РОСТЕСТ",
                        fontSize = 11.sp,
                        color = if(isErrorRostestCode) AppColors.RED.value else AppColors.DARK_LILAC.value,
                        maxLines = 1)})
                // Tare follows the price handler's scheme. For example, "12.500" parses to 12.5,
                // which is above 9.999, and it has a '.', so the edit is dropped and the field
                // keeps its old text. A negative value such as "-0.5" is dropped the same way.
                TextField(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    //Tare
                    value = (productData.value.tare.value),
                    onValueChange = {
                        if(it.toDoubleOrNull() !=null)
                        {
                            // This is the same scheme as price, but the range is 0..9.999 with
                            // three decimals.
                            if(!(it.toDouble()>=0&&it.toDouble()<=9.999)&&(it.indexOf('.')!=-1))
                            {

                            }else {

                                // As with price, a parsed value without a '.' is never stored.
                                // Deleting the point from "1.500" proposes "1500", which is left
                                // out.
                                if((it.indexOf('.')!=-1))
                                {
                                    // If there are fewer than three digits after the '.', one '0'
                                    // is appended, e.g. "1.23" → "1.230" and "1.5" → "1.50".
                                    // Longer text is cut to three decimals, e.g. "1.2345" →
                                    // "1.234".
                                    if((it.length-(it.indexOf('.')+4))<0)
                                    {
                                        // A leading '.' gets a "0" in front, e.g. ".25" → "0.250".
                                        productData.value.tare.value=(if(it.indexOf('.')==0)"0" else "")+(it+'0')
                                    }
                                    else  if((it.length-(it.indexOf('.')+3))<0)
                                    {
                                        productData.value.tare.value=(if(it.indexOf('.')==0)"0" else "")+(it+"00")
                                    }
                                    else productData.value.tare.value=(if(it.indexOf('.')==0)"0" else "")+(it.substring(0,it.indexOf('.')+4))
                                }
                            }
                            // Leading zeros are stripped until a '.' follows, e.g. "01.500" →
                            // "1.500".
                            if(productData.value.tare.value.startsWith('0'))
                            {
                                // Each pass drops one character, so a stored "000.125" takes two
                                // passes to reach "0.125".
                                while(productData.value.tare.value[0] == '0'&&productData.value.tare.value[1] != '.')
                                    productData.value.tare.value=productData.value.tare.value.substring(1,productData.value.tare.value.length)
                            }
                        }
                        else{
                            // Clearing the field resets it to "0.000".
                            if(it == ""){
                                // The reset keeps the same three-decimal form that stored tare
                                // values have.
                                productData.value.tare.value = "0.000"
                            }
                        }
                    },
                    maxLines = 1,
                    singleLine = true,
                    isError = isErrorTara,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    label = {Text(text = "Тара",
                        fontSize = 11.sp,
                        color = if(isErrorTara) AppColors.RED.value else AppColors.DARK_LILAC.value,
                        maxLines = 1)})
            }
        }
    }
}
