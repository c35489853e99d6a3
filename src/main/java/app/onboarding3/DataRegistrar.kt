/*
 * Declares registration of a user's optional personal details with a list of partners, reporting
 * success or error through an RxJava Completable.
 */
package app.onboarding3

import app.common.StoryId
import io.reactivex.Completable

interface DataRegistrar {

    fun registerData(
        userId: StoryId,
        partners: List<String>,
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        phone: String? = null,
        age: String? = null
    ): Completable
}
