/*
 * Gives the theme list's Dagger graph the activity this module was built with, for anything in
 * that graph that asks for an AppCompatActivity.
 */
package com.gartavio.womancalendar.themes.list.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/**
 * The activity that hosts the theme list.
 */
@Module
public class ThemeListModule {

    private final AppCompatActivity activity;

    public ThemeListModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return activity;
    }
}
