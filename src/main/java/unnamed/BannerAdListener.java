/*
 * Callback that receives a banner mediation adapter together with the outcome of its load.
 */
package unnamed;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdListener
{
    void onBannerLoaded(MediationBannerAdapter<?, ?> adapter, AdMediation.MediationResult result);
}
