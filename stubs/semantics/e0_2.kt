// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey (obfuscated name)
package semantics

typealias e0_2<T> = androidx.compose.ui.semantics.SemanticsPropertyKey<T>
