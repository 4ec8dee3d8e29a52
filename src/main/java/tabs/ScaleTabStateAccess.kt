package tabs

import androidx.compose.runtime.MutableState

// Small helpers that read and write the tab selection and the file-working state held in
// MutableState cells.

private fun readSelectedTab(selectedTab: MutableState<Int>): Int =
    selectedTab.value

/**
 * Writing through the MutableState cell lets Compose recompose every composable that read this tab
 * value.
 */
private fun writeSelectedTab(selectedTab: MutableState<Int>, value: Int) {
    selectedTab.value = value
}

private fun readTypeFileExpanded(typeFileExpanded: MutableState<Boolean>): Boolean =
    typeFileExpanded.value

private fun writeTypeFileExpanded(typeFileExpanded: MutableState<Boolean>, value: Boolean) {
    typeFileExpanded.value = value
}

private fun readIsLoading(isLoading: MutableState<Boolean>): Boolean =
    isLoading.value

/**
 * The same applies here: readers of isLoading recompose after this write.
 */
private fun writeIsLoading(isLoading: MutableState<Boolean>, value: Boolean) {
    isLoading.value = value
}
