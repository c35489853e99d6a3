// Stand-in for io.reactivex.disposables.Disposable (obfuscated name); f() is dispose()
package ni

import io.reactivex.disposables.Disposable

interface b_2 : Disposable {

    fun f() = dispose()
}
