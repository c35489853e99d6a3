/*
 * Builds home cards from the user's purchases plus promo products, as a Completable use case that
 * takes no parameter. execute builds one chain: read the user profile, take its user id, fetch
 * purchases for that id, map each purchase with the shared subscription mapper, zip that list with
 * the promo products, and complete with whatever Completable the card mapper returns.
 */
package app.cards;

import app.billing2.BillingItemEntity;
import app.billing2.BillingItemMapper;
import app.billing2.BillingRepository;
import app.billing2.PromoCodeService;

import app.common.CompletableUseCase;
import app.common.Pair;

import app.profile.interactor.GetUserUseCase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.dradario.UserProfile;

public class CardsUseCase extends CompletableUseCase<Void> {

    private final BillingRepository repository;
    private final GetUserUseCase dataSource;
    private final PromoCodeService settings;
    private final CardsMapper cardMapper;

    public CardsUseCase(BillingRepository repository, GetUserUseCase dataSource, PromoCodeService settings,
            CardsMapper cardMapper) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.settings = settings;
        this.cardMapper = cardMapper;
    }

    private Completable buildCards() {
        // fromCallable defers the profile lookup until the returned Completable is subscribed, and
        // an error at any step fails the whole chain.
        return Single.fromCallable(() -> dataSource.invoke(null))
                .map(UserProfile::getUserId)
                .flatMap(repository::getPurchases)
                .map(entities -> {
                    List<Object> result = new ArrayList<>();
                    for (BillingItemEntity entity : entities) {
                        result.add(BillingItemMapper.INSTANCE.mapSubscription(entity));
                    }
                    return result;
                })
                .zipWith(settings.getPromoProducts(), Pair::of)
                .flatMapCompletable(pair -> {
                    // Purchased subscriptions come first in the combined list, with promo products
                    // after them.
                    List<Object> cards = new ArrayList<>();
                    cards.addAll(pair.first);
                    cards.addAll(pair.second);
                    return this.cardMapper.map(cards);
                });
    }

    @Override
    protected Completable execute(Void param) {
        return buildCards();
    }
}
