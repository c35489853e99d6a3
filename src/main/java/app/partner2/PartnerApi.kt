/*
 * Declares suspending partner calls: creating an invite from a snapshot, looking up share status,
 * revoking an invite, and updating or deleting a share.
 */
package app.partner2

interface PartnerApi {
    suspend fun createInvite(snapshot: PartnerSnapshot): PartnerInvite
    suspend fun fetchShareStatus(): PartnerShareStatus
    suspend fun revokeInvite(accessCodeId: String)
    suspend fun updateShare(shareId: String, snapshot: PartnerSnapshot)
    suspend fun deleteShare(shareId: String)
}
