package ru.evtatia.sdk.auth.qrAuth.success.di

/** The success screen's component; the screen needs nothing from it beyond its view model factory. */
class QrAuthSuccessComponent
