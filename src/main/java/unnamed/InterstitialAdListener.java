/*
 * Callback that reports an interstitial mediation adapter together with its
 * AdMediation.MediationResult.
 */
package unnamed;

import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface InterstitialAdListener
{
    void onInterstitialLoaded(MediationInterstitialAdapter<?, ?> adapter, AdMediation.MediationResult result);
}
