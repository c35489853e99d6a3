/*
 * Loads a drawable by resource id, first through AppCompat with an optional theme applied, then by
 * falling back to framework resources. Both public entry points share one internal path. The
 * no-theme variant can read the drawable from another context's resources.
 */
package image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Helper class that handle inflation of drawables using Appcompat Backport.
 */
public final class ThemedDrawableLoader {

    /**
     * Turned off for the whole process after the first NoClassDefFoundError, so later calls go
     * straight to the resources fallback. Making the field volatile lets other threads see the
     * change.
     */
    private static volatile boolean nativeThemeEnabled = true;

    public static Drawable loadDrawable(Context context, int drawableId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, drawableId, theme);
    }

    public static Drawable loadDrawableNoTheme(Context context, Context resourceContext, int drawableId) {
        return loadDrawableInternal(context, resourceContext, drawableId, null);
    }

    private static Drawable loadDrawableInternal(Context context, Context resourceContext, int drawableId, Resources.Theme theme) {
        try {
            // This may throw java.lang.IllegalStateException and android.content.res.Resources.NotFoundException in some cases
            if (nativeThemeEnabled) {
                return loadDrawableFromThemedContext(resourceContext, drawableId, theme);
            }
        } catch (NoClassDefFoundError ex) {
            nativeThemeEnabled = false;
        } catch (IllegalStateException ex) {
            // An IllegalStateException is rethrown when both contexts belong to the same package.
            // For a foreign package, the drawable is read through ContextCompat without any theme
            // instead.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw ex;
            } else {
                return ContextCompat.getDrawable(resourceContext, drawableId);
            }
        } catch (Resources.NotFoundException ignored) {
            // Retried below with the framework resources.
        }
        // Reached after a missing class, after a resource that was not found, or when the
        // AppCompat path is disabled. If no theme was given, the resource context's own theme is
        // used.
        theme = theme == null ? resourceContext.getTheme() : theme;
        return loadDrawableFromResources(resourceContext, drawableId, theme);
    }

    private static Drawable loadDrawableFromResources(Context context, int drawableId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableId, theme);
    }

    private static Drawable loadDrawableFromThemedContext(Context context, int drawableId, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, theme);
            // The wrapper takes its configuration from the theme's own resources, so the theme and
            // the resources it resolves against agree.
            contextThemeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = contextThemeWrapper;
        }
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
