/*
 * Declares no members and only carries the mn0.m_2 annotation.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

@mn0.m_2
public interface QrAuthNavGraph {
}
