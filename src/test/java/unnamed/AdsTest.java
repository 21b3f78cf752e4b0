/*
 * Robolectric tests for the ad layer. They cover request building and the test device, size
 * equality, forwarding of ad view events to an adapter's listener, and response handlers that
 * store into AdManager. They also cover the request task and canceller, which work on an
 * AdManager's pending loader and the static request registry. Because loaderFactory and
 * requestRegistry are static, tearDown restores the factory captured at construction and empties
 * the registry so tests do not leak into one another.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Device id that every built request is expected to carry unless live ads are asked for.
     */
    private static final String TEST_DEVICE = "B3EEABB8EE11C2BE770B684D95219ECB";
    /**
     * JUnit creates a new instance per test, so this captures the factory before that test swaps
     * it, and tearDown can put it back.
     */
    private final AdManager.LoaderFactory defaultFactory = AdManager.loaderFactory;

    @After
    public void tearDown() {
        AdManager.loaderFactory = defaultFactory;
        AdManager.requestRegistry.clear();
    }

    private static Bundle liveAds(boolean live) {
        Bundle extras = new Bundle();
        // The _emulatorLiveAds flag is the extra the builder reads from the AdMob network extras.
        extras.putBoolean("_emulatorLiveAds", live);
        return extras;
    }

    @Test
    public void requestsCarryTheTestDeviceUnlessAdMobExtrasAskForLiveAds() {
        // A plain request and one with live ads set to false both keep the test device; only true
        // removes it, and a keyword added alongside still reaches the request. Null extras throw
        // at addNetworkExtras itself, before build.
        assertTrue(new AdRequest.Builder().build().getRequest().testDevices.contains(TEST_DEVICE));
        AdRequest kept = new AdRequest.Builder().addNetworkExtras(AdMobAdapter.class, liveAds(false)).build();
        assertTrue(kept.getRequest().testDevices.contains(TEST_DEVICE));
        AdRequest live = new AdRequest.Builder().addKeyword("photo").addNetworkExtras(AdMobAdapter.class, liveAds(true)).build();
        assertFalse(live.getRequest().testDevices.contains(TEST_DEVICE));
        assertTrue(live.getRequest().keywords.contains("photo"));
        assertThrows(NullPointerException.class, () -> new AdRequest.Builder().addNetworkExtras(AdMobAdapter.class, null));
    }

    @Test
    public void sizesAreEqualByTheirDimensions() {
        AdSize banner = new AdSize(new AdSizeSpec(320, 50));
        // Equality and hashCode follow width and height, so a new 320 by 50 size equals BANNER. An
        // AdSizeSpec with the same numbers is a different type and is not equal. FLUID uses width
        // -1 and height -2.
        assertEquals(AdSize.BANNER, banner);
        assertEquals(AdSize.BANNER.hashCode(), banner.hashCode());
        assertNotEquals(AdSize.FULL_BANNER, banner);
        assertNotEquals(AdSize.BANNER, new AdSizeSpec(320, 50));
        assertEquals(-1, AdSize.FLUID.getWidth());
        assertEquals(-2, AdSize.FLUID.getHeight());
    }

    @Test
    public void adViewEventsReachTheAdaptersListenerUntilItCloses() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        List<String> heard = new ArrayList<>();
        // The listener is attached with zza, and each event is tagged so the joined list shows
        // call order, arguments and whether the adapter passed back is the same instance.
        AbstractAdViewAdapter.zza(adapter, new AbstractAdViewAdapter.Listener() {
            public void onAdLoaded(AbstractAdViewAdapter a) { heard.add("loaded " + (a == adapter)); }
            public void onAdFailedToLoad(AbstractAdViewAdapter a, int code) { heard.add("failed " + code); }
            public void onAdReceived(AbstractAdViewAdapter a, Ad ad) { heard.add("received " + (ad != null)); }
            public void onAdLeftApplication(AbstractAdViewAdapter a) { heard.add("left"); }
            public void onAdOpened(AbstractAdViewAdapter a) { heard.add("opened"); }
            public void onAdClosed(AbstractAdViewAdapter a) { heard.add("closed " + (a == adapter)); }
            public void onAdClicked(AbstractAdViewAdapter a) { heard.add("clicked"); }
        });
        AdViewListenerAdapter events = new AdViewListenerAdapter(adapter);
        events.onAdLoaded();
        events.onAdFailedToLoad(3);
        events.onAdReceived(new Ad() {
        });
        events.onAdLeftApplication();
        events.onAdOpened();
        events.onAdClicked();
        events.onAdClosed();
        // All seven events arrive in call order with their arguments. After onAdClosed,
        // zza(adapter) is expected to give null.
        assertEquals("[loaded true, failed 3, received true, left, opened, clicked, closed true]", heard.toString());
        assertNull(AbstractAdViewAdapter.zza(adapter));
    }

    @Test
    public void responseHandlersPassResponsesToTheManager() {
        AdResponse first = new AdResponse();
        AdResponse second = new AdResponse();
        new FirstResponseHandler().handleResponse(first);
        new SecondResponseHandler().handleResponse(second);
        assertSame(first, AdManager.firstResponse);
        assertSame(second, AdManager.secondResponse);
        // The handler casts its argument, so a String response fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new FirstResponseHandler().handleResponse("response"));
    }

    /** A loader that answers with the given web view. */
    private static void answerWith(AdWebView webView) {
        AdManager.loaderFactory = new AdManager.LoaderFactory() {
            @Override
            AdManager.Loader create(Object options) {
                return new AdManager.Loader() {
                    @Override
                    void load(AdResponseListener onResponse, AdErrorListener onError) {
                        // The loader answers synchronously inside load, so the request task's send
                        // step runs within the same run() call.
                        onResponse.onResponse(webView);
                    }
                };
            }
        };
    }

    @Test
    public void aFailedLoadOrSendForgetsTheRequestAndASentOneStays() throws Exception {
        // Each run is preceded by adding its name to requestRegistry, so the assertions show
        // whether the task removed or kept it.
        JSONObject params = new JSONObject().put("slot", "banner");
        AdManager manager = new AdManager();
        AdManager.requestRegistry.add("failed-load");
        // With the default factory the load fails, yet the manager is left with a pendingLoader
        // and the name is dropped from the registry.
        new AdRequestTask(manager, params, "failed-load").run();
        assertNotNull(manager.pendingLoader);
        assertFalse(AdManager.requestRegistry.contains("failed-load"));

        AdManager.requestRegistry.add("failed-send");
        // These lambdas act as AdWebView. A send that throws makes the task forget the request.
        // One that records its arguments keeps the request and shows that
        // AFMA_getAdapterLessMediationAd is sent with the very same params object.
        answerWith((name, sent) -> {
            throw new IllegalStateException("web view gone");
        });
        new AdRequestTask(manager, params, "failed-send").run();
        assertFalse(AdManager.requestRegistry.contains("failed-send"));

        AdManager.requestRegistry.add("sent");
        List<Object> messages = new ArrayList<>();
        answerWith((name, sent) -> {
            messages.add(name);
            messages.add(sent);
        });
        new AdRequestTask(manager, params, "sent").run();
        assertTrue(AdManager.requestRegistry.contains("sent"));
        assertEquals("AFMA_getAdapterLessMediationAd", messages.get(0));
        assertSame(params, messages.get(1));
    }

    @Test
    public void thePendingLoadIsCancelledOnce() {
        AdManager manager = new AdManager();
        int[] cancels = {0};
        manager.pendingLoader = new AdManager.Loader() {
            @Override
            void cancel() {
                cancels[0]++;
            }
        };
        // Running the canceller twice calls cancel only once and leaves pendingLoader null, so the
        // second run has nothing to cancel.
        PendingRequestCanceller canceller = new PendingRequestCanceller(manager);
        canceller.run();
        canceller.run();
        assertEquals(1, cancels[0]);
        assertNull(manager.pendingLoader);
    }
}
