/*
 * Collects a request's settings into plain fields, sets and a map, with no checks on any value;
 * AdRequestData takes a copy of them.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's request builder behind AdRequest.Builder: it collects what the
 * request is to carry.
 */
final class AdRequestBuilderImpl {
    final Set<String> testDevices = new HashSet<>();
    final Set<String> keywords = new HashSet<>();
    final Map<Class<? extends NetworkAdapter>, Bundle> networkExtras = new HashMap<>();
    int gender = -1;
    Location location;
    Date birthday;
    boolean forTesting;
    boolean manualImpressionsEnabled;

    void addTestDevice(String testDevice) {
        testDevices.add(testDevice);
    }

    void removeTestDevice(String testDevice) {
        testDevices.remove(testDevice);
    }

    void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    void addNetworkExtras(Class<? extends NetworkAdapter> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
    }

    void setGender(int gender) {
        this.gender = gender;
    }

    void setLocation(Location location) {
        this.location = location;
    }

    void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    void setForTesting(boolean forTesting) {
        this.forTesting = forTesting;
    }

    void setManualImpressionsEnabled(boolean enabled) {
        this.manualImpressionsEnabled = enabled;
    }
}
