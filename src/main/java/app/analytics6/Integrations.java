/*
 * Holds per-service option maps sent with requests that carry analytics settings, plus a skip
 * flag. The public constructor always yields skip false, and the shared SKIP_ALL constant is the
 * only instance in this class with skip true. Each field is final and exposed to Gson under a
 * lowercase JSON key.
 */
package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Integrations {

    /**
     * Shared instance with skip set and every option map null, so a caller can opt out without
     * building any maps.
     */
    public static final Integrations SKIP_ALL = new Integrations(true, null, null, null, null);

    @Expose
    @SerializedName("facebook")
    public final Map<String, Object> facebookOptions;

    @Expose
    @SerializedName("amplitude")
    public final Map<String, Object> amplitudeOptions;

    @Expose
    @SerializedName("adjust")
    public final Map<String, Object> adjustOptions;

    @Expose
    @SerializedName("firebase")
    public final Map<String, Object> firebaseOptions;

    @Expose
    @SerializedName("skip")
    public final boolean skip;

    public Integrations(Map<String, Object> facebookOptions,
                        Map<String, Object> amplitudeOptions,
                        Map<String, Object> adjustOptions,
                        Map<String, Object> firebaseOptions) {
        // Delegates with skip false, and any of the four maps may be null.
        this(false, facebookOptions, amplitudeOptions, adjustOptions, firebaseOptions);
    }

    private Integrations(boolean skip,
                         Map<String, Object> facebookOptions,
                         Map<String, Object> amplitudeOptions,
                         Map<String, Object> adjustOptions,
                         Map<String, Object> firebaseOptions) {
        this.skip = skip;
        this.facebookOptions = facebookOptions;
        this.amplitudeOptions = amplitudeOptions;
        this.adjustOptions = adjustOptions;
        this.firebaseOptions = firebaseOptions;
    }
}
