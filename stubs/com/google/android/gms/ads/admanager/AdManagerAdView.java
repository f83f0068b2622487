// Stand-in for Google Mobile Ads (an ad service, not rebuilt): only named as a field type.
package com.google.android.gms.ads.admanager;

public class AdManagerAdView {
}
