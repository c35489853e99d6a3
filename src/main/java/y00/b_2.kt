package y00

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * dagger.android's HasAndroidInjector, under its obfuscated name; l0 is its androidInjector().
 */
interface b_2 : HasAndroidInjector {

    fun l0(): AndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = l0()
}
