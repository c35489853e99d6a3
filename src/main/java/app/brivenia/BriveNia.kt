package app.brivenia

import tf.a_2
import tf.c_2

/**
 * list is nullable, so handle absence separately from an empty list.
 */
data class BriveNia(
    @a_2
    @c_2("id")
    val id: String,

    @a_2
    @c_2("list")
    val list: List<BriveNiaItem>?
)
