package device.fingerprint;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

/**
 * Provides the screen size as width x height in pixels.
 */
public final class ScreenSizeProvider extends BaseField {

    public final Context mContext;

    /**
     * Instantiates a new screen size provider.
     *
     * @param context the context
     */
    public ScreenSizeProvider(final Context context) {
        super(DataType.ScreenSize);
        mContext = context;
    }

    @Override
    public final Serializable collect() {
        final String size;
        final DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        final int screenHeight = displayMetrics.heightPixels;
        final int screenWidth = displayMetrics.widthPixels;
        // Width comes first, in pixels for the current orientation. A 1080 by 2340 portrait screen
        // gives "1080x2340", and rotating swaps the numbers.
        size = screenWidth + "x" + screenHeight;
        return size;
    }
}
