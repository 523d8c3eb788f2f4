// Stand-in for Google's ads SDK, which is not served: only the members this app calls, no real ads.
package com.google.android.gms.ads;

/**
 * Has no members, while the SDK's AdError carries a code, domain and message.
 */
public class AdError {
}
