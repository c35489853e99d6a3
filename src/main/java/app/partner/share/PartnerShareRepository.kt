/*
 * Registers a user with consenting partners by sending one share request to the backend.
 * registerData waits for two ad-id lookups, builds a request from the identity, device metadata,
 * personal fields and app info, and passes it to apiService.coregister. Partner names are turned
 * into tokens through a fixed table.
 */
package app.partner.share

import android.app.Application
import android.os.Build
import app.analytics.AdIdProvider
import storage.NullableValue
import app.common.StoryId
import app.data.api.ApiService
import app.onboarding3.ConsentOption
import app.onboarding3.DataRegistrar
import app.share.ShareRequest
import app.util.DateTimeUtils
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import java.util.TimeZone

class PartnerShareRepository(
    private val application: Application,
    private val apiService: ApiService,
    private val adjustAppToken: String,
    private val appVersion: String
) : DataRegistrar {

  companion object {
    /**
     * Only ids found here reach the identity partner map, but every requested name is still sent
     * in meta.partnerNames.
     */
    private val partnerTokens = mapOf(
        ConsentOption.FREEDOM.id to "wz62xm",
    )
  }

  /**
   * Unknown names are dropped and duplicate names collapse to one key, so [FREEDOM id, "x",
   * FREEDOM id] yields a single entry.
   */
  private fun buildPartnerParams(partners: List<String>): Map<String, String> {
    return partners.mapNotNull { partnerName ->
      partnerTokens[partnerName]?.let { token -> partnerName to token }
    }.toMap()
  }

  override fun registerData(
      userId: StoryId,
      partners: List<String>,
      firstName: String?,
      lastName: String?,
      email: String?,
      phone: String?,
      age: String?,
  ): Completable {
    // Locale and time zone are read as soon as registerData is called, while the timestamp is
    // taken only after both ids arrive.
    val locale = Locale.getDefault()
    val tz = TimeZone.getDefault()

    // Fetch the Adjust id and the Google ad id and combine them
    val adjustIdSingle: Single<NullableValue<String?>> = AdIdProvider.adidSingle()
    val googleIdSingle: Single<NullableValue<String?>> = AdIdProvider.googleAdIdSingle(application)

    // The request is sent only after both lookups succeed, and a failure in either one fails the
    // returned Completable. An id that is absent goes into the request as null.
    return adjustIdSingle.zipWith(googleIdSingle) { adjustId, googleId -> adjustId.getOrNull() to googleId.getOrNull() }
      .flatMapCompletable { (adjustUuid, googleAdId) ->
        val request = ShareRequest(
          identity = ShareRequest.Identity(
            adjustAppToken = adjustAppToken,
            partners = buildPartnerParams(partners),
            adjustUUID = adjustUuid,
            googleAdId = googleAdId,
          ),
          meta = ShareRequest.Meta(
            timestamp = DateTimeUtils.toIsoInstantString(LocalDateTime.now()),
            partnerNames = partners,
            device = ShareRequest.Device(
              appVersion = appVersion,
              os = "Android",
              model = Build.MODEL,
              brand = Build.BRAND,
              country = locale.country,
              locale = locale.language,
              timezone = tz.id,
            ),
          ),
          person = ShareRequest.Person(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone,
            age = age,
          ),
          app = ShareRequest.App(
            packageId = "com.example.tracker",
            ownerId = userId.toString(),
          ),
        )
        // The returned Completable finishes exactly when this call finishes, and it fails if the
        // call fails.
        apiService.coregister(request)
      }
  }
}
