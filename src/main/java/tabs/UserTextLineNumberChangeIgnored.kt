package tabs

// No-op text change callback
object UserTextLineNumberChangeIgnored : (String) -> Unit {
    /**
     * Ignores the incoming text, so firing this callback changes nothing.
     */
    override fun invoke(it: String) {
    }
}
