/*
 * Text-change callback for the advanced row that discards every string.
 */
package tabs

val advancedRowOnTextChanged: (String) -> Unit = { }
