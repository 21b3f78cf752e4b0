package com.google.ads.mediation;

/**
 * Stand-in for the ads SDK's mediation interstitial adapter, with its two type parameters (the
 * network's extras and its server parameters).
 */
public interface MediationInterstitialAdapter<EXTRAS, SERVER_PARAMETERS> {
}
