package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK's InitializationStatus: only the type is used; the callers never read it.
 */
public interface InitializationStatus {
}
