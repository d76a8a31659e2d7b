// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxError): a load failure.
package com.applovin.mediation;

public interface MaxError {
}
