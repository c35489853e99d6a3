/*
 * Maps Option keys to values for image loading and serves as a cache Key. Lookups fall back to
 * each option's default, putAll merges another instance, and the digest is built through each
 * option's own updater. Equality and the hash code come from the map contents.
 */
package imageload;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  private final androidx.collection.ArrayMap<Option<?>, Object> values =
      new CachedHashCodeArrayMap<>();

  private static <T> void updateDigestEntry(Option<T> option, Object value,
      MessageDigest messageDigest) {
    option.updateDigest((T) value, messageDigest);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      updateDigestEntry(option, values.valueAt(i), messageDigest);
    }
  }

  public <T> T get(Option<T> option) {
    // containsKey is checked rather than testing for null, so a null that was stored explicitly is
    // returned instead of the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  public void putAll(Options options) {
    this.values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
  }

  public <T> Options put(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
