package app.brivenia

import tf.a_2
import tf.c_2

/**
 * type is always non-null, but item may be null.
 */
data class BriveNiaItem(
    @a_2
    @c_2("type")
    val type: String,

    @a_2
    @c_2("item")
    val item: BriveNiaArticle?
)
