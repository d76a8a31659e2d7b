// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxNativeAdViewBinder): which layout and
// view ids a native ad is rendered into.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {

    private MaxNativeAdViewBinder() {
    }

    public static class Builder {

        /**
         * Every id given here, the layout's included, is dropped, whereas the SDK's binder keeps
         * them to render the ad into.
         */
        public Builder(int layoutResourceId) {
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder();
        }
    }
}
