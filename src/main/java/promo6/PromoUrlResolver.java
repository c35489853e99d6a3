/*
 * Maps an app type name to an AppInfo holding a promo link, choosing by the device's default
 * language and country; types with no link for the current locale, and unknown types, give null.
 * The locale is read on every call, so a locale change takes effect on the next resolve.
 */
package promo6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import app.common.SafeUseCase;

import app.config.AppInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PromoUrlResolver extends SafeUseCase<String, AppInfo> {

    /**
     * Matched against Locale.getLanguage, which can report Hebrew as iw, so both iw and he are
     * listed.
     */
    private final List<String> supportedLanguages = Arrays.asList(
            "ar", "cs", "da", "de", "en", "es", "fi", "fr", "hu", "id", "it", "iw", "he",
            "ja", "ko", "nl", "no", "pl", "pt", "ro", "ru", "sv", "sw", "tr", "vi", "zh"
    );
    private final List<String> supportedCountries = Arrays.asList(
            "AM", "AO", "AT", "AZ", "BE", "BR", "BY", "CA", "CH", "CI", "DE", "DK", "DZ", "EE", "FI", "FR", "GE",
            "HR", "HU", "IL", "IT", "KG", "KZ", "LT", "LV", "MD", "NL", "NO", "PT", "RO", "RU", "SE", "SI", "SVN",
            "TJ", "TM", "UA", "UZ", "VN"
    );

    @Nullable
    private String urlFor(@NonNull String appType) {
        Locale defaultLocale = Locale.getDefault();
        String languageCode = defaultLocale.getLanguage();
        String countryCode = defaultLocale.getCountry();
        switch (appType) {
            case "pregnancy":
                return supportedLanguages.contains(languageCode)
                        ? "https://app.adjust.com/PREGNANCY_TRACKER_TOKEN?campaign=Pregnancy&adgroup=Account"
                        : null;
            case "babycare":
                return "https://app.adjust.com/BABYCARE_TRACKER_TOKEN?campaign=BabyCare&adgroup=Account";
            // watertracker and watertrackerpro use opposite tests on the same list, so for any
            // country exactly one of them gives a link: with country DE only watertrackerpro does,
            // with country US only watertracker.
            case "watertracker":
                return !supportedCountries.contains(countryCode)
                        ? "https://play.google.com/store/apps/details?id=com.example.watertracker"
                        : null;
            case "watertrackerpro":
                return supportedCountries.contains(countryCode)
                        ? "https://play.google.com/store/apps/details?id=com.example.watertrackerpro"
                        : null;
            case "pills_reminder":
                // contains checks for a substring of the language code, so a code containing ru or
                // hu yields the link; for language de this returns null.
                return languageCode.contains("ru") || languageCode.contains("hu")
                        ? "https://play.google.com/store/apps/details?id=com.example.pills"
                        : null;
        }
        return null;
    }

    @Override
    protected AppInfo execute(@Nullable String appType) throws ValidationException {
        if (appType == null) {
            throw new ValidationException("App type can't be null");
        }
        String url = urlFor(appType);
        // A null from urlFor becomes a null AppInfo rather than an exception, which
        // PromoLinksLoader skips.
        return url != null ? new AppInfo(appType, url) : null;
    }
}
