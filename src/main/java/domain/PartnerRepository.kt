package domain

import app.partner2.PartnerApi
import app.partner2.PartnerShareStatus
import app.partner2.PartnerSnapshot

/**
 * The partner back end under the names its implementation uses; the partner use cases reach it as
 * PartnerApi.
 */
interface PartnerRepository : PartnerApi {
    suspend fun getShareStatus(): PartnerShareStatus
    suspend fun pushSnapshot(shareId: String, snapshot: PartnerSnapshot)
    suspend fun revokeShare(shareId: String)

    override suspend fun fetchShareStatus(): PartnerShareStatus = getShareStatus()
    override suspend fun updateShare(shareId: String, snapshot: PartnerSnapshot) = pushSnapshot(shareId, snapshot)
    override suspend fun deleteShare(shareId: String) = revokeShare(shareId)
}
