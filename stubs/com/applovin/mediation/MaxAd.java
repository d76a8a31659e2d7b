// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxAd): a loaded ad. No ad server here, so none exists.
package com.applovin.mediation;

public interface MaxAd {
}
