package ru.fp.sdk.corext

/**
 * Where the profiling core reads the device's information (DeviceIdParams belongs to it).
 */
interface DeviceInfoSource
