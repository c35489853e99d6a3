/*
 * Sets up the app-wide injector when the process starts and fills this object's fields from its
 * app component. Once the fields are injected, it registers seven activity lifecycle callbacks.
 * The same component serves dagger.android injection and feature modules, and the injected worker
 * factory makes WorkManager's workers.
 */
package com.gartavio.womancalendar;

import android.app.Application;

import androidx.work.Configuration;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.di2.Injector;

import app.prediction.source.FeatureDependenciesProvider;

import app.launcher.BannerSlotLauncher;

import app.prefs.RemoteStoryCategoryMapper;

import app.prefs.PartnerApiService;

import ads.AdInitializer;

import app.prefs.FeedItem;

import app.prefs.ContentBlock;

import app.analytics.ActivityLifecycleTracker;

import app.renvator.AlertLifecycleTracker;

import app.milestone.MilestoneLifecycleTracker;

import crash.CrashReporter;

import backup.BackupLifecycleCallbacks;

import app.session.lifecycle.SessionActivityCallbacks;

import app.work.MapWorkerFactory;

import app.streak.StreakLifecycleTracker;

/**
 * The application: builds the app-wide component, takes its fields from it and registers the
 * activity lifecycle trackers it was handed. Feature modules get the component as their dependencies.
 */
public class WomanCalendarApp extends Application implements HasAndroidInjector, FeatureDependenciesProvider,
    Configuration.Provider {

  /**
   * Like every field below, this is null until onCreate calls inject.
   */
  @Inject
  AdInitializer adService;

  @Inject
  ActivityLifecycleTracker activityLifecycleTracker;

  @Inject
  ContentBlock contentBlock;

  @Inject
  PartnerApiService partnerApiService;

  @Inject
  FeedItem feedItem;

  @Inject
  DispatchingAndroidInjector<Object> androidInjector;

  @Inject
  AlertLifecycleTracker alertLifecycleTracker;

  @Inject
  MilestoneLifecycleTracker milestoneLifecycleTracker;

  @Inject
  RemoteStoryCategoryMapper remoteStoryCategoryMapper;

  @Inject
  CrashReporter crashReporter;

  @Inject
  BannerSlotLauncher bannerSlotLauncher;

  @Inject
  SessionActivityCallbacks sessionActivityCallbacks;

  @Inject
  BackupLifecycleCallbacks backupLifecycleCallbacks;

  @Inject
  MapWorkerFactory workerFactory;

  @Inject
  StreakLifecycleTracker streakLifecycleTracker;

  @Override
  public void onCreate() {
    super.onCreate();
    // init must come before getInstance, which the next line uses to reach the app component.
    Injector.init(this);
    // Injection must come before the registrations, which would otherwise pass null fields.
    Injector.getInstance().getAppComponent().inject(this);
    registerActivityLifecycleCallbacks(activityLifecycleTracker);
    registerActivityLifecycleCallbacks(alertLifecycleTracker);
    registerActivityLifecycleCallbacks(milestoneLifecycleTracker);
    // The banner launcher exposes its lifecycle callbacks through a getter rather than being a
    // callback itself.
    registerActivityLifecycleCallbacks(bannerSlotLauncher.getLifecycleCallbacks());
    registerActivityLifecycleCallbacks(sessionActivityCallbacks);
    registerActivityLifecycleCallbacks(backupLifecycleCallbacks);
    // Callbacks are registered in this order, and the system calls them in registration order.
    registerActivityLifecycleCallbacks(streakLifecycleTracker);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    // dagger.android injects activities and other framework classes through this dispatcher, which
    // is filled by the same inject call.
    return androidInjector;
  }

  @Override
  public Object getDependencies() {
    // Returned as Object, so feature modules must cast it to the component type they expect.
    return Injector.getInstance().getAppComponent();
  }

  /**
   * WorkManager starts on first use with this configuration, so workers are made by the injected
   * factory.
   */
  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().setWorkerFactory(workerFactory).build();
  }
}
