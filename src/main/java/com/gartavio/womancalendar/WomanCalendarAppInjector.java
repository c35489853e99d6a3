/*
 * Static setters that write one dependency each straight into a field of a WomanCalendarApp
 * instance, which sits in this package, so those fields are not private. Each method takes the
 * instance first and assigns its argument without a check, so a null argument is stored as null.
 * No setter reads another's field, so they can run in any order. A repeat call overwrites the
 * earlier value.
 */
package com.gartavio.womancalendar;

import dagger.android.DispatchingAndroidInjector;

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

public final class WomanCalendarAppInjector {
  /**
   * Writes the adService field. Here, as in most setters below, the method name does not name the
   * field it writes.
   */
  public static void injectConfig(WomanCalendarApp instance, AdInitializer adService) {
    instance.adService = adService;
  }

  /**
   * Writes activityLifecycleTracker.
   */
  public static void injectCalendarSettings(WomanCalendarApp instance,
      ActivityLifecycleTracker activityLifecycleTracker) {
    instance.activityLifecycleTracker = activityLifecycleTracker;
  }

  /**
   * Writes contentBlock.
   */
  public static void injectAnalytics(WomanCalendarApp instance, ContentBlock contentBlock) {
    instance.contentBlock = contentBlock;
  }

  /**
   * Writes partnerApiService.
   */
  public static void injectRemoteConfig(WomanCalendarApp instance,
      PartnerApiService partnerApiService) {
    instance.partnerApiService = partnerApiService;
  }

  public static void injectNotifications(WomanCalendarApp instance, FeedItem feedItem) {
    instance.feedItem = feedItem;
  }

  /**
   * Writes the Dagger DispatchingAndroidInjector that the app keeps in androidInjector.
   */
  public static void injectAndroidInjector(WomanCalendarApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectTracker(WomanCalendarApp instance,
      AlertLifecycleTracker alertLifecycleTracker) {
    instance.alertLifecycleTracker = alertLifecycleTracker;
  }

  public static void injectFeatureFlags(WomanCalendarApp instance,
      MilestoneLifecycleTracker milestoneLifecycleTracker) {
    instance.milestoneLifecycleTracker = milestoneLifecycleTracker;
  }

  /**
   * Writes remoteStoryCategoryMapper.
   */
  public static void injectBilling(WomanCalendarApp instance,
      RemoteStoryCategoryMapper remoteStoryCategoryMapper) {
    instance.remoteStoryCategoryMapper = remoteStoryCategoryMapper;
  }

  public static void injectCrashReporter(WomanCalendarApp instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectStartupTask(WomanCalendarApp instance,
      BannerSlotLauncher bannerSlotLauncher) {
    instance.bannerSlotLauncher = bannerSlotLauncher;
  }
}
