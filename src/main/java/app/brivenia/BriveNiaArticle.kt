package app.brivenia

import com.google.gson.m_2
import tf.a_2
import tf.c_2
import translation.Translation

/**
 * Only id is non-null; meta and translation may be missing.
 */
data class BriveNiaArticle(
        @a_2
        @c_2("id")
        val id: String,
        @a_2
        @c_2("meta")
        val meta: m_2?,
        @a_2
        @c_2("translation")
        val translation: Translation?
)
