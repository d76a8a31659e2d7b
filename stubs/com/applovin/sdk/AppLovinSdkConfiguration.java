// Stand-in for com.applovin:applovin-sdk (AppLovinSdkConfiguration).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
