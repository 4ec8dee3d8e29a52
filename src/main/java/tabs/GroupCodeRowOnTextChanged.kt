/*
 * Text-change callback for the group-code row that discards every string.
 */
package tabs

val groupCodeRowOnTextChanged: (String) -> Unit = { }
