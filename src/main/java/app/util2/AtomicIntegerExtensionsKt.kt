@file:JvmName("AtomicIntegerExtensions")
@file:JvmMultifileClass

package app.util2
