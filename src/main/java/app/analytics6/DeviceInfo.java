package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with app.data.api.DeviceInfo, which it extends. Country, language and timezone are
 * stored as given, unchecked.
 */
public class DeviceInfo extends app.data.api.DeviceInfo {

    @Expose
    @SerializedName("country")
    public final String country;

    @Expose
    @SerializedName("language")
    public final String language;

    @Expose
    @SerializedName("timezone")
    public final String timezone;

    public DeviceInfo(String manufacturer,
                      String model,
                      String country,
                      String language,
                      String timezone) {
        super(manufacturer, model);
        this.country = country;
        this.language = language;
        this.timezone = timezone;
    }
}
