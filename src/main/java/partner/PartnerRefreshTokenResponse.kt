/*
 * Holds the body of a token-refresh reply as Gson fills it: two tokens, a lifetime in seconds and
 * an optional nested user that carries only an id. Equality, hashing and the string form are
 * written by hand over all four fields, and the nested user compares by its id alone.
 * PartnerSessionMapper.mapPartnerResponse turns an instance into a PartnerSession.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnerRefreshTokenResponse {

    @SerializedName("access_token")
    @Expose
    lateinit var accessToken: String

    @SerializedName("refresh_token")
    @Expose
    lateinit var refreshToken: String

    @SerializedName("expires_in")
    @Expose
    var expiresIn: Long = 0

    @SerializedName("user")
    @Expose
    var user: PartnerRefreshTokenUser? = null

    class PartnerRefreshTokenUser {

        @SerializedName("id")
        @Expose
        lateinit var id: String

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PartnerRefreshTokenUser) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "PartnerRefreshTokenUser(id=$id)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerRefreshTokenResponse) {
            return false
        }
        if (accessToken != other.accessToken) {
            return false
        }
        if (refreshToken != other.refreshToken) {
            return false
        }
        if (expiresIn != other.expiresIn) {
            return false
        }

        if (user != other.user) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        // A missing user adds 0, so replies without a user can still be hashed.
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PartnerRefreshTokenResponse(accessToken=$accessToken, refreshToken=$refreshToken, expiresIn=$expiresIn, user=$user)"
    }
}
