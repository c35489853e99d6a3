package app.otp

/**
 * Resolves the pay SDK's texts (links, package names) that its code keeps hidden; nothing is
 * decoded here, the text given is the text returned.
 */
object StringResolver {

    fun resolve(value: String): String = value
}
