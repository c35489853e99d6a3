/*
 * Carries a single product id, serialized by Gson as "product_id", with no checks on the value.
 */
package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductRequest {

    @Expose
    @SerializedName("product_id")
    public final String productId;

    public ProductRequest(String productId) {
        this.productId = productId;
    }
}
