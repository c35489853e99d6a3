package com.gartavio.womancalendar.domain.banner.interactor.qapsula;

import app.common.KeyValueStore;
import app.common.SafeUseCase;

/**
 * Hides the Qapsula banner of a type. A close counts the closes of that type and returns the new
 * count; a hide that is no close hides that type for good. With no type nothing is stored: the
 * banner only leaves for now.
 */
public class MarkQapsulaBannerHiddenUseCase extends SafeUseCase<MarkQapsulaBannerHiddenUseCase.Params, Integer> {
    private static final String KEY_CLOSE_COUNT = "qapsula_banner_close_count_";
    private static final String KEY_HIDDEN = "qapsula_banner_hidden_";

    private final KeyValueStore keyValueStore;

    public MarkQapsulaBannerHiddenUseCase(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    @Override
    protected Integer execute(Params params) {
        if (params == null || params.qapsulaType == null) {
            return null;
        }
        if (params.isClosed) {
            String key = KEY_CLOSE_COUNT + params.qapsulaType;
            int closeCount = keyValueStore.getInt(key, 0) + 1;
            keyValueStore.setInt(key, closeCount);
            return closeCount;
        }
        keyValueStore.setBoolean(KEY_HIDDEN + params.qapsulaType, true);
        return null;
    }

    public static class Params {
        private final boolean isClosed;
        private final String qapsulaType;

        public Params() {
            this(false, null);
        }

        public Params(boolean isClosed, String qapsulaType) {
            this.isClosed = isClosed;
            this.qapsulaType = qapsulaType;
        }
    }
}
