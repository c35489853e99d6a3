/*
 * Stores the onboarding method choice under one key of a KeyValueStore: a caller fills a Builder
 * with setDefaults or setMethod, calls build, passes it to save, and later reads the same string
 * back through getMethod.
 */
package com.gartavio.womancalendar.domain.profile.interactor;

import androidx.annotation.Nullable;

import com.gartavio.womancalendar.domain.profile.DradarioMethods;

import app.common.KeyValueStore;
import javax.inject.Inject;

/**
 * Keeps the contraception method chosen in onboarding, one of DradarioMethods.methodNames.
 */
public class MethodRepository {
    private static final String KEY_METHOD = "onboarding_dradario_method";

    private final KeyValueStore keyValueStore;

    @Inject
    public MethodRepository(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public void save(Builder method, @Nullable Object unused) {
        keyValueStore.setString(KEY_METHOD, method.method);
    }

    /**
     * Null until a method has been saved.
     */
    @Nullable
    public String getMethod() {
        // Checking hasKey first means nothing stored gives null; otherwise the stored string comes
        // back exactly as save wrote it.
        return keyValueStore.hasKey(KEY_METHOD) ? keyValueStore.getValue(KEY_METHOD, null) : null;
    }

    public static class Builder {
        private String method;

        public Builder setDefaults() {
            // The first list entry, "pills", matches picker index 0.
            method = DradarioMethods.methodNames.get(0);
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * build hands back the same Builder, so a setter called afterwards still changes what a
         * later save writes.
         */
        public Builder build() {
            return this;
        }
    }
}
