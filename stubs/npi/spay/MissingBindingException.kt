// Stand-in for the bank-app pay SDK's error for a screen used without its view binding
package npi.spay

object MissingBindingException : IllegalStateException("View binding is not created")
