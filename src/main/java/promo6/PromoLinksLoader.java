package promo6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.SafeUseCase;

import config.AppLink;
import app.config.TrackerFeatures;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects links for TrackerFeatures.FEATURES in list order and skips features that resolve to
 * null. The result may be empty.
 */
public class PromoLinksLoader extends SafeUseCase<Void, List<AppLink>> {

    private final PromoUrlResolver resolver;

    public PromoLinksLoader(@NonNull PromoUrlResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    protected List<AppLink> execute(@Nullable Void param) {
        List<AppLink> links = new ArrayList<>();
        for (String feature : TrackerFeatures.FEATURES) {
            AppLink link = resolver.executeRaw(feature);
            if (link != null) {
                links.add(link);
            }
        }
        return links;
    }
}
