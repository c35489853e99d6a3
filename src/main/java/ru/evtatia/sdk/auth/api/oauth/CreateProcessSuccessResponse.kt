package ru.evtatia.sdk.auth.api.oauth

/**
 * The successful answer of CreateProcessApi.createProcess.
 */
class CreateProcessSuccessResponse
