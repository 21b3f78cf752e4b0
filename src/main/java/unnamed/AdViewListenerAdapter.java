/*
 * Relays every AdListener callback to the object returned by AbstractAdViewAdapter.zza(adapter)
 * and passes the stored adapter as the source of each event. That object is looked up again on
 * every call rather than kept in a field.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListenerAdapter implements AdListener
{
    private AbstractAdViewAdapter adapter;
    
    public AdViewListenerAdapter(final AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onAdLoaded() {
        AbstractAdViewAdapter.zza(this.adapter).onAdLoaded(this.adapter);
    }
    
    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        AbstractAdViewAdapter.zza(this.adapter).onAdFailedToLoad(this.adapter, errorCode);
    }
    
    @Override
    public final void onAdReceived(final Ad ad) {
        AbstractAdViewAdapter.zza(this.adapter).onAdReceived(this.adapter, ad);
    }
    
    @Override
    public final void onAdLeftApplication() {
        AbstractAdViewAdapter.zza(this.adapter).onAdLeftApplication(this.adapter);
    }
    
    @Override
    public final void onAdOpened() {
        AbstractAdViewAdapter.zza(this.adapter).onAdOpened(this.adapter);
    }
    
    /**
     * The forward runs before zza(adapter, null), so the closed event goes to whatever
     * zza(adapter) returns at that moment; the two-argument call runs only after that, with null.
     */
    @Override
    public final void onAdClosed() {
        AbstractAdViewAdapter.zza(this.adapter).onAdClosed(this.adapter);
        AbstractAdViewAdapter.zza(this.adapter, null);
    }
    
    @Override
    public final void onAdClicked() {
        AbstractAdViewAdapter.zza(this.adapter).onAdClicked(this.adapter);
    }
}
