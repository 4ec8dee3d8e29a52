/*
 * Three flags each get a private read and write pair; the caller owns the MutableState and these
 * functions only pass its value through.
 */
package tabs

import androidx.compose.runtime.MutableState

// Helpers that read and write the expanded/collapsed flags held in Compose state for the
// group code and advanced rows.
private fun readGroupCodeExpanded(groupCodeExpanded: MutableState<Boolean>): Boolean {
    // Reading value during composition subscribes the reading composable to later writes.
    return groupCodeExpanded.value
}
private fun writeGroupCodeExpanded(groupCodeExpanded: MutableState<Boolean>, value: Boolean) {
    // Assigning value goes through the Compose snapshot system, so composables that read this flag
    // recompose.
    groupCodeExpanded.value = value
}
private fun readLabelFormatPriorityExpanded(labelFormatPriorityExpanded: MutableState<Boolean>): Boolean {
    return labelFormatPriorityExpanded.value
}
private fun writeLabelFormatPriorityExpanded(labelFormatPriorityExpanded: MutableState<Boolean>, value: Boolean) {
    labelFormatPriorityExpanded.value = value
}
private fun readBarcodePatternPriorityExpanded(barcodePatternPriorityExpanded: MutableState<Boolean>): Boolean {
    return barcodePatternPriorityExpanded.value
}
private fun writeBarcodePatternPriorityExpanded(barcodePatternPriorityExpanded: MutableState<Boolean>, value: Boolean) {
    barcodePatternPriorityExpanded.value = value
}
