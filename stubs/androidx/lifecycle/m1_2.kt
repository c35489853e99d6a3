// Stand-in for lifecycle-runtime-ktx's LifecycleOwner extensions under an obfuscated name: a(owner) is lifecycleScope
package androidx.lifecycle

object m1_2 {

    @JvmStatic
    fun a(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
