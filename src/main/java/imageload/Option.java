package imageload;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A keyed option with a default value and an updater that writes the option into cache keys.
 *
 * <p>Two options are equal when their keys are equal.
 */
public final class Option<T> {
  /**
   * Shared no-op updater. Options built without an updater leave disk cache keys untouched.
   */
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  private final T defaultValue;
  private final CacheKeyUpdater<T> updater;
  private final String key;
  /**
   * Filled lazily. A race only makes two threads compute equal bytes, and volatile publishes the
   * array.
   */
  private volatile byte[] keyBytes;

  /**
   * Returns a new Option with the given key, default value (which may be {@code null}) and
   * updater.
   *
   * @param key          The key that identifies this option.
   * @param defaultValue A default value to use when none has been provided (may be null).
   * @param updater      An {@link imageload.Option.CacheKeyUpdater} used to update cache keys.
   */
  public static <T> Option<T> of(String key, T defaultValue, CacheKeyUpdater<T> updater) {
    return new Option<>(key, defaultValue, updater);
  }

  /**
   * The shared instance never reads its value, so one object serves every T.
   */
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  private Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.updater = Preconditions.checkNotNull(updater);
  }

  public T getDefaultValue() {
    return defaultValue;
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  /**
   * Returns a new Option with a null default value and an empty
   * {@link imageload.Option.CacheKeyUpdater}.
   *
   * @param key The key that identifies this option.
   */
  public static <T> Option<T> of(String key) {
    // The default is null, so Options.get returns null when this option was never put.
    return new Option<T>(key, /*defaultValue=*/ null, Option.<T>emptyUpdater());
  }

  /**
   * Returns a new Option with the given default value and an empty
   * {@link imageload.Option.CacheKeyUpdater}.
   *
   * @param key          The key that identifies this option.
   * @param defaultValue A default value to use when none has been provided.
   */
  public static <T> Option<T> of(String key, T defaultValue) {
    return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  /**
   * The updater receives the key bytes, so it can mix the option's identity into the digest along
   * with the value.
   */
  public void updateDigest(T o, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), o, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * Updates a message digest with an option's key bytes and value.
   *
   * @param <T> The type of data necessary to update the key.
   */
  public interface CacheKeyUpdater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
