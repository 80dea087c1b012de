// Stand-in for the MoPub mediation adapter of AdMob (com.mopub.mobileads.dfp.adapters), which no registry
// serves. The app names it only as the key of its extras bundle and for the builder's icon size.
package com.mopub.mobileads.dfp.adapters;

public final class MoPubAdapter {
    private MoPubAdapter() {
    }

    /** The MoPub network's extras: the size of the privacy icon in dp ("privacy_icon_size_dp"). */
    public static final class BundleBuilder {
        public int privacyIconSizeDp;
    }
}
