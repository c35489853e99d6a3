/*
 * Payment method types, matched by Gson against their snake_case wire strings.
 */
package prirotec

import com.google.gson.annotations.SerializedName

enum class PaymentMethod(private val value: String) {

    @SerializedName("bank_card") BANK_CARD("bank_card"),
    @SerializedName("sberbank") SBERBANK("sberbank"),
    @SerializedName("sbp") SBP("sbp"),
    @SerializedName("alfa_pay") ALFA_PAY("alfa_pay"),

    UNKNOWN("");
}
