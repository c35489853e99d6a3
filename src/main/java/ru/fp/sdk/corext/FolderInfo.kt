package ru.fp.sdk.corext

/**
 * Where ItemStore saves the pending profiles (SessionsCollector).
 */
interface FolderInfo
