package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * The one libphonenumber instance the sign-in screens parse, check and format phone numbers with.
 */
val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
