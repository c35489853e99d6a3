// Stand-in for dagger.android.support.AndroidSupportInjection (obfuscated name; the library class is final)
package zg0

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

object a_2 {
    /** inject */
    @JvmStatic
    fun b(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
}
