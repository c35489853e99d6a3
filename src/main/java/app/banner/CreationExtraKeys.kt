/*
 * Defines two private CreationExtras key objects, one typed for JalveRen and one for SlotState,
 * and hands them out through getters so that writers and readers share the same instances.
 */
package app.banner

import androidx.lifecycle.viewmodel.CreationExtras

import banner.cache.Slot as JalveRen
import banner.cache.Labeled as SlotState

private val configKey: CreationExtras.Key<JalveRen> = object : CreationExtras.Key<JalveRen> {}
private val slotKey: CreationExtras.Key<SlotState> = object : CreationExtras.Key<SlotState> {}

fun getConfigKey(): CreationExtras.Key<SlotState> {
    return slotKey
}

fun getSlotKey(): CreationExtras.Key<JalveRen> {
    return configKey
}
