// Stand-in for io.reactivex.CompletableSource (obfuscated package)
package ph0

typealias CompletableSource = io.reactivex.CompletableSource
