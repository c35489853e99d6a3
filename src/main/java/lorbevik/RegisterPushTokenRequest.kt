package lorbevik

import tf.a_2
import tf.c_2

/**
 * Platform falls back to "fcm" when a caller passes only the token.
 */
data class RegisterPushTokenRequest(
    @a_2
    @c_2("token")
    val token: String,
    @a_2
    @c_2("platform")
    val platform: String = "fcm"
)
