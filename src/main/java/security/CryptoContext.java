/*
 * Holds a primary and a secondary store configuration and a random source. Each store
 * configuration resolves its three keys against its own default value.
 */
package security;

import java.security.SecureRandom;

public class CryptoContext {

    private StoreConfig primaryStore = new StoreConfig();
    private StoreConfig secondaryStore = new StoreConfig();
    private SecureRandom random;

    public StoreConfig getSecondaryStore() {
        return secondaryStore;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public StoreConfig getPrimaryStore() {
        return primaryStore;
    }

    /**
     * Inner, non-static class, so each instance is tied to the CryptoContext that created it.
     */
    public class StoreConfig {
        private String defaultValue;
        private String keyOne;
        private String keyTwo;
        private String keyThree;

        // Unset keys fall back to the default value
        private String resolve(String value) {
            // Example: keyTwo unset and defaultValue "a" makes getKeyTwo return "a"; if both are
            // unset the getter returns null.
            return value != null ? value : defaultValue;
        }

        public String getKeyOne() {
            return this.resolve(keyOne);
        }

        public String getKeyThree() {
            return this.resolve(keyThree);
        }

        public Placeholder getPlaceholder() {
            return null;
        }

        public String getKeyTwo() {
            return this.resolve(keyTwo);
        }
    }

    public static class Placeholder {
    }
}
