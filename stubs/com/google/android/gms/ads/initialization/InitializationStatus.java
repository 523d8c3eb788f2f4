// Stand-in for Google's ads SDK, which is not served: only the members this app calls, no real ads.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
