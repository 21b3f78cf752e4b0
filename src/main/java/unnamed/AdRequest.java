/*
 * Builds ad requests with a fluent Builder. Each setter forwards to an AdRequestBuilderImpl
 * delegate and returns the builder so calls can be chained. The builder starts with one test
 * device already registered and removes it only when AdMob network extras ask for live ads.
 * build() passes the builder to the private constructor, which turns its delegate into the
 * AdRequestData that getRequest() returns.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

public final class AdRequest
{
	/**
	 * Set once in the constructor from the builder's delegate; this is the only state an AdRequest
	 * holds.
	 */
	private final AdRequestData request;
    
    public static final class Builder
    {
        private final AdRequestBuilderImpl delegate;
        
        public Builder() {
            this.delegate = new AdRequestBuilderImpl();
            // This runs before any caller setting, so every request carries this test device
            // unless addNetworkExtras removes it.
            this.delegate.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        } 
        
      
        public final Builder setGender(final int gender) {
            this.delegate.setGender(gender);
            return this;
        }
        
        
        public final Builder setLocation(final Location location) {
            this.delegate.setLocation(location);
            return this;
        }
        
        
        public final Builder addNetworkExtras(final Class<? extends NetworkAdapter> adapterClass, final Bundle extras) {
            this.delegate.addNetworkExtras(adapterClass, extras);
            // Bundle.getBoolean gives false for a missing key, so the device is removed only when
            // extras for AdMobAdapter set "_emulatorLiveAds" to true; extras for other adapter
            // classes never remove it.
            if (adapterClass.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                this.delegate.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }
        
      
        public final Builder addKeyword(final String keyword) {
            this.delegate.addKeyword(keyword);
            return this;
        }
        
       
        public final Builder setBirthday(final Date birthday) {
            this.delegate.setBirthday(birthday);
            return this;
        }
        
      
        public final Builder setForTesting(final boolean forTesting) {
            this.delegate.setForTesting(forTesting);
            return this;
        }
        
       
        /**
         * Each call wraps the builder's current delegate in a new AdRequestData; the builder is
         * not reset, so its settings carry over to later builds.
         */
        public final AdRequest build() {
            return new AdRequest(this);
        }
        
        public final Builder addTestDevice(final String testDevice) {
            this.delegate.addTestDevice(testDevice);
            return this;
        }
        
        public final Builder setManualImpressionsEnabled(final boolean enabled) {
            this.delegate.setManualImpressionsEnabled(enabled);
            return this;
        }
    }
    
    private AdRequest(final Builder builder) {
        this.request = new AdRequestData(builder.delegate);
    }
    
    
    public final AdRequestData getRequest() {
        return this.request;
    }
}
