// The AtomicIntegerExtensions class is the facade generated for the
// @JvmMultifileClass files of this package.
package app.util2
