/*
 * Returns the switch offer type, choosing it once from the default locale's country and then
 * saving it in the KeyValueStore so later calls return the same value.
 */
package app.offer;

import app.common.KeyValueStore;
import app.common.SafeUseCase;

import java.util.Locale;
import javax.inject.Inject;

public class SwitchOfferTypeProvider extends SafeUseCase<Void, String> {

    private static final String KEY_SWITCH_OFFER_TYPE = "switch_offer_type";
    private static final String SWITCH_OFFER_USA_PROMO_TYPE = "Switch Review Y/Yt+M";
    private static final String SWITCH_OFFER_PROMO_TYPE = "Switch Review Y/Yt+M Interruption";

    private final KeyValueStore preferences;

    @Inject
    public SwitchOfferTypeProvider(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    @Override
    protected String execute(Void value) {
        final String country = Locale.getDefault().getCountry();
        final String offerType = preferences.getValue(KEY_SWITCH_OFFER_TYPE, null);
        // A stored value wins even if the locale has since changed: a type saved while the country
        // was US is still returned after the default locale moves to another country.
        if (offerType != null) {
            return offerType;
        }

        final String status;
        if ("US".equals(country)) {
            status = SWITCH_OFFER_USA_PROMO_TYPE;
        } else {
            status = SWITCH_OFFER_PROMO_TYPE;
        }
        preferences.setString(KEY_SWITCH_OFFER_TYPE, status);
        return status;
    }
}
