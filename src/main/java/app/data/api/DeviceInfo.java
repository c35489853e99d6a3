/*
 * Holds a device's manufacturer and model for Gson serialization and strips a leading manufacturer
 * name from the model, so manufacturer "Maker" with model "Maker T2" yields model "T2".
 */
package app.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @Expose
    @SerializedName("manufacturer")
    public final String manufacturer;

    @Expose
    @SerializedName("model")
    public final String model;

    public DeviceInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = removePrefix(manufacturer, model);
    }

    private String removePrefix(String prefix, String value) {
        return value.startsWith(prefix) ? value.replaceFirst(prefix, "").trim() : value;
    }

}
