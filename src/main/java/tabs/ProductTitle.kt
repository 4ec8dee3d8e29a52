package tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/////////////////////////////////////////////////
// Draws the two product title text fields, each bound to its title state in ProductTabInfo.
@Composable
fun productTitle(productData: MutableState<ProductTabInfo>){

        // Edits write into the inner title1 state in place and never replace productData.value, so
        // code holding the same ProductTabInfo sees the new text. Capitalization and autocorrect
        // are off so the title is kept exactly as typed, and singleLine keeps Enter from adding a
        // newline.
        TextField(
            value = productData.value.title1.value,
            onValueChange = {
                productData.value.title1.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 10.dp),
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            label = ProductMessageCaptions.name1Label,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1
        )
        // Same setup as title1, but bound to title2; the 10dp bottom padding spaces the two fields
        // apart.
        TextField(
            value = productData.value.title2.value,
            onValueChange = {
                productData.value.title2.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 10.dp),
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            label = ProductMessageCaptions.name2Label,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1
        )
}
