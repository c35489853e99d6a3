/*
 * Implements the partner repository on top of a Retrofit API. Each suspend method moves to the IO
 * dispatcher, builds a request with the mappers and runs the blocking Call through executeChecked.
 * executeChecked turns thrown exceptions and non-2xx replies into PartnerException. Methods that
 * return data also treat an empty successful body as a generic error, while the revoke and push
 * methods only care whether the call failed.
 */
package partner

import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import app.partner2.PartnerInvite
import domain.PartnerRepository
import app.partner2.PartnerShareStatus
import app.partner2.PartnerSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

internal class PartnerRepositoryImpl(
    private val partnerApiService: PartnerApi,
    private val partnerSnapshotMapper: PartnerSnapshotMapper,
    private val partnerInviteMapper: PartnerResponseMapper,
    private val partnerErrorMapper: PartnerErrorMapper,
) : PartnerRepository {

    override suspend fun createInvite(snapshot: PartnerSnapshot): PartnerInvite =
        withContext(Dispatchers.IO) {
            // The snapshot is mapped to a request, and the reply body is mapped to the returned
            // PartnerInvite.
            val response =
                executeChecked(partnerApiService.createPartnerCode(partnerSnapshotMapper.toRequest(snapshot)))
            partnerInviteMapper.toPartnerShare(
                response.body() ?: throw PartnerException.Generic(null)
            )
        }

    override suspend fun revokeShare(shareId: String): Unit = withContext(Dispatchers.IO) {
        // The reason is always the fixed value "user_initiated"; the reply itself is dropped.
        executeChecked(
            partnerApiService.revokePartnerShare(
                PartnerShareRevokeRequest(
                    shareId, "user_initiated"
                )
            )
        )
        Unit
    }

    override suspend fun pushSnapshot(shareId: String, snapshot: PartnerSnapshot): Unit =
        withContext(Dispatchers.IO) {
            executeChecked(
                partnerApiService.pushPartnerSnapshot(
                    partnerSnapshotMapper.toPushRequest(
                        shareId, snapshot
                    )
                )
            )
            // The reply is dropped here, so a successful status with any body counts as done.
            Unit
        }

    override suspend fun getShareStatus(): PartnerShareStatus = withContext(Dispatchers.IO) {
        val response = executeChecked(partnerApiService.getPartnerShareStatus())
        val body = response.body() ?: throw PartnerException.Generic(null)

        // Share id and status pass through even when null, and a missing attune_connected flag
        // counts as false.
        PartnerShareStatus(
            shareId = body.shareId,
            status = body.status,
            isAttuneConnected = body.attuneConnected == true
        )
    }

    override suspend fun revokeInvite(accessCodeId: String): Unit = withContext(Dispatchers.IO) {
        executeChecked(
            partnerApiService.revokePartnerCode(
                PartnerCodeRevokeRequest(
                    accessCodeId, "user_initiated"
                )
            )
        )
        Unit
    }

    /**
     * Call.execute blocks the thread, which is why every caller wraps it in Dispatchers.IO. Any
     * exception from execute becomes PartnerException.Generic carrying its message, which may be
     * null. A reply whose code is outside 200–299 goes to partnerErrorMapper with the code and the
     * raw error body text, and the result is thrown. For example, a 404 with body text B becomes
     * toException(404, B).
     */
    private fun <T> executeChecked(call: Call<T>): Response<T> {
        val response = try {
            call.execute()
        } catch (e: Exception) {
            throw PartnerException.Generic(e.message)
        }
        if (!response.isSuccessful) {
            throw partnerErrorMapper.toException(response.code(), response.errorBody()?.string())
        }
        return response
    }
}
