package tabs

// No-op text change callback
object LabelFormatChangeIgnored : (String) -> Unit {
    /**
     * Ignores the incoming text, so firing this callback changes nothing.
     */
    override fun invoke(it: String) {
    }
}
