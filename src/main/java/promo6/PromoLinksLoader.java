/*
 * Builds the list of promo app entries by resolving each name in TrackerFeatures.features through
 * PromoUrlResolver, so which entries appear depends on the device locale that resolver reads.
 */
package promo6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.SafeUseCase;
import com.gartavio.womancalendar.domain.common.exception.DomainException;

import app.config.AppInfo;
import app.config.TrackerFeatures;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects links for TrackerFeatures.features in list order and skips features that resolve to
 * null. The result may be empty.
 */
public class PromoLinksLoader extends SafeUseCase<Void, List<AppInfo>> {

    private final PromoUrlResolver resolver;

    public PromoLinksLoader(@NonNull PromoUrlResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    protected List<AppInfo> execute(@Nullable Void param) throws DomainException {
        List<AppInfo> links = new ArrayList<>();
        for (String feature : TrackerFeatures.features) {
            // Nothing here removes repeats, so a name listed twice in features adds its entry
            // twice.
            AppInfo link = resolver.executeRaw(feature);
            if (link != null) {
                links.add(link);
            }
        }
        return links;
    }
}
