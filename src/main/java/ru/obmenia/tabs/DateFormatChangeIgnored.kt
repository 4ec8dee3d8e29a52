/*
 * Supplies a no-op handler taking a String, usable wherever a (String) -> Unit callback is
 * expected.
 */
package ru.obmenia.tabs

/**
 * Stateless singleton. The string it receives is dropped, so invoking it changes nothing.
 */
internal object DateFormatChangeIgnored : Function1<String, Unit> {
  override fun invoke(it: String) {
    // Input is ignored.
  }
}
