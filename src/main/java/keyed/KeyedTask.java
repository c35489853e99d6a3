package keyed;

import tasks.Task;

/**
 * Task that stores a key by which it can be identified.
 */
public abstract class KeyedTask<K, T> extends Task<T> {

  /**
   * Set once by the constructor and readable only inside package keyed.
   */
  final K key;

  protected KeyedTask(K k) {
    key = k;
  }
}
