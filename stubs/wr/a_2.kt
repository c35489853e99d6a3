// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated name); c() is io()
package wr

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {

    @JvmStatic
    fun c(): Scheduler = Schedulers.io()
}
