/*
 * Reads stored values by key as strings, longs or booleans.
 */
package app.payments.config;

public interface PrefsReader {
    String readString(String key);
    long readLong(String key);
    
    boolean get(String id);
}
