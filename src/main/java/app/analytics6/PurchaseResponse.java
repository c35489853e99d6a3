package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One purchase as the billing service knows it: the product and its state. The state strings
 * carry the names of the subscription.Entitlement enums.
 */
public class PurchaseResponse {

    @Expose
    @SerializedName("product_id")
    public final String productId;

    @Expose
    @SerializedName("payment_type")
    public final String paymentType;

    @Expose
    @SerializedName("detailed_status")
    public final String detailedStatus;

    public PurchaseResponse(String productId,
                            String paymentType,
                            String detailedStatus) {
        this.productId = productId;
        this.paymentType = paymentType;
        this.detailedStatus = detailedStatus;
    }
}
