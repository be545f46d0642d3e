// Stand-in for the Google Mobile Ads SDK: a request for an ad; no ad server is asked.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
