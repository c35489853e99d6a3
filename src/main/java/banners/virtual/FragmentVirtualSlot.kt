package banners.virtual

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import banner.cache.Banner

/**
 * Виртуальный слот, который показывает [Fragment].
 */
abstract class FragmentVirtualSlot(override val schemeBanner: Banner) : VirtualSlot(schemeBanner) {

    /**
     * Создать для [fragmentActivity] фрагмент, который будет показан
     */
    abstract fun createFragment(fragmentActivity: FragmentActivity): Fragment

    /** Тег фрагмента; по умолчанию отсутствует */
    open fun getFragmentTag(): String? = null

    /**
     * Преобразует полученный [Bundle] в результат слота.
     *
     * @return результат слота, по умолчанию сам [result].
     */
    @Suppress("RedundantNullableReturnType")
    open fun parseResult(result: Bundle): Any? = result

    /**
     * The string form is only the banner name. Slots of different subclasses built on one banner
     * print alike, and the fragment tag does not appear in it.
     */
    override fun toString() = schemeBanner.name

}
