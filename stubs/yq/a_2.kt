// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated name); a() is mainThread()
package yq

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {

    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
