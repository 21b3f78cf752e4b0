package com.google.ads.mediation.admob;

import unnamed.NetworkAdapter;

/**
 * Stand-in for the ads SDK's own network adapter; AdRequest.Builder keys its extras by this class.
 */
public final class AdMobAdapter implements NetworkAdapter {
}
