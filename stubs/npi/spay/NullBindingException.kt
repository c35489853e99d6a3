// Stand-in for the bank-app pay SDK's error for a screen used without its view binding: the same error as MissingBindingException
package npi.spay

typealias NullBindingException = MissingBindingException
