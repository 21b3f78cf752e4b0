package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's built request: a copy of what the builder held when build() ran, so
 * later builder calls don't change it.
 */
public final class AdRequestData {
    final Set<String> testDevices;
    final Set<String> keywords;
    final Map<Class<? extends NetworkAdapter>, Bundle> networkExtras;
    final int gender;
    final Location location;
    final Date birthday;
    final boolean forTesting;
    final boolean manualImpressionsEnabled;

    AdRequestData(AdRequestBuilderImpl builder) {
        testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
        keywords = Collections.unmodifiableSet(new HashSet<>(builder.keywords));
        networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
        gender = builder.gender;
        location = builder.location;
        birthday = builder.birthday;
        forTesting = builder.forTesting;
        manualImpressionsEnabled = builder.manualImpressionsEnabled;
    }
}
