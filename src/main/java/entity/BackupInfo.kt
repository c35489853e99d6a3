package entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "backup" object of a backup file: schema version, creation time as an ISO instant and the
 * platform value.
 */
data class BackupInfo(
    @SerializedName("schema_version")
    @Expose
    val schemaVersion: Int,
    @SerializedName("created_at")
    @Expose
    val createdAt: String,
    @SerializedName("platform")
    @Expose
    val platform: String,
)
