// Stand-in for the Facebook mediation adapter of AdMob (com.google.ads.mediation.facebook), which no
// registry serves. The app names it only as the key of its extras bundle and for the builder's flag.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
    private FacebookAdapter() {
    }

    /** The Facebook network's extras: whether the native AdChoices icon is expandable ("expandable_icon"). */
    public static final class FacebookExtrasBundleBuilder {
        public boolean expandableIcon;
    }
}
