/*
 * A singleton (String) -> Unit, so every caller shares one instance.
 */
package tabs

/**
 * Text callback that ignores every value it gets.
 */
internal object ImageNumberChangeIgnored : (String) -> Unit {

    override fun invoke(it: String) {
        // do nothing
    }
}
