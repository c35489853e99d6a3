/*
 * Supplies helpers for flatMap-style operators that pair each source value with its inner results.
 * For each value, the FlatMapMapper returned by flatMapWithCombiner calls the mapper and rejects a
 * null Publisher. It then passes that Publisher to b0_2 together with a CombinerMapper that holds
 * the value. MaxRequestConsumer requests Long.MAX_VALUE from any Subscription it is given.
 */
package rx.flowable.operators;

import rx.flowable.operators.b0_2;
import functions.BiFunction;
import functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import reactive.Publisher;
import reactive.Subscription;

public final class FlatMapSupport {

    public static <T, U, R> Function<T, Publisher<R>> flatMapWithCombiner(
            final Function<? super T, ? extends Publisher<? extends U>> mapper,
            final BiFunction<? super T, ? super U, ? extends R> combiner
    ) {
        return new FlatMapMapper<>(combiner, mapper);
    }

    public enum MaxRequestConsumer implements Consumer<Subscription> {
        INSTANCE;

        @Override
        public void accept(Subscription s) {
            s.request(Long.MAX_VALUE);
        }
    }

    static final class FlatMapMapper<T, R, U> implements Function<T, Publisher<R>> {
        private final BiFunction<? super T, ? super U, ? extends R> combiner;
        private final Function<? super T, ? extends Publisher<? extends U>> mapper;

        FlatMapMapper(
                BiFunction<? super T, ? super U, ? extends R> combiner,
                Function<? super T, ? extends Publisher<? extends U>> mapper
        ) {
            this.combiner = combiner;
            this.mapper = mapper;
        }

        @Override
        public Publisher<R> apply(final T value) throws Exception {
            // requireNonNull throws NullPointerException with the given message when the mapper
            // returns null, before b0_2 is constructed.
            return new b0_2<>(
                    ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher"),
                    new CombinerMapper<>(combiner, value)
            );
        }
    }

    static final class CombinerMapper<U, R, T> implements Function<U, R> {
        private final BiFunction<? super T, ? super U, ? extends R> combiner;
        private final T value;

        CombinerMapper(BiFunction<? super T, ? super U, ? extends R> combiner, T value) {
            this.combiner = combiner;
            this.value = value;
        }

        @Override
        public R apply(U u) throws Exception {
            // The outer value is fixed for each CombinerMapper: with outer value x, an inner item
            // y becomes combiner.apply(x, y), in that argument order.
            return combiner.apply(value, u);
        }
    }

}
