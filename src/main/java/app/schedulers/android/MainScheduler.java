package app.schedulers.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * Предоставляет {@link Scheduler}, выполняющий задачи в главном потоке Android.
 */
public final class MainScheduler {

    /**
     * The hook gets a Callable, so SchedulerHolder, and with it the main-looper Handler, is only
     * loaded when the hook first asks for the default scheduler.
     */
    private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return SchedulerHolder.scheduler;
        }
    });

    /**
     * {@link Scheduler}, который выполняет работу в главном потоке.
     */
    public static Scheduler getMainScheduler() {
        // Passed through the plugin hook on every call, so a scheduler installed through
        // RxAndroidPlugins takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * обертка в static потокобезопасный ленивый подход к реализации static Singleton.
     */
    private static final class SchedulerHolder {
        static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), // handler
                        false); // async
    }

}
