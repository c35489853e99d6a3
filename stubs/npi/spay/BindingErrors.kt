// Stand-in for the bank-app pay SDK's errors for a screen used without its view binding
package npi.spay

object BindingErrors {

    @JvmField
    val notBound: IllegalStateException = MissingBindingException
}
