/*
 * Declares one entry point for building the storage2 cache and supplier types from Kotlin lambdas:
 * specs, memoizing caches, converters, validating converters and several supplier variants. It
 * also declares evaluate, which takes an action and yields a T.
 */
package storage2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface CacheFactory {
  <K, V> CacheSpec<K, V> createCacheSpec();

  <K, V> MemoizingCache<K, V> createCache();

  <T> T evaluate(Function0<? extends T> action);

  <K, V> Converter<K, V> createConverter(Function1<? super K, ? extends V> creator);

  <K, V> ValidatingConverter<K, V> createValidatingConverter(Function1<? super K, ? extends V> creator);

  <T> Supplier<T> createSupplier(Function0<? extends T> creator);

  <T> ValueSupplier<T> createLazy(Function0<? extends T> creator);

  <T> ValueSupplier<T> createSupplierWithDefault(Function0<? extends T> creator, T defaultValue);

  <T> ValueSupplier<T> createCheckedSupplier(Function0<? extends T> creator, Function1<? super Boolean, ? extends T> checker, Function1<? super T, Unit> validator);
}
