// Stand-in for kotlinx.coroutines' Dispatchers (obfuscated package): b() is the IO dispatcher that the pay SDK's
// checks (NotEnoughMoneyCheck) and launches run on
package an0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e1_2 {

    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
