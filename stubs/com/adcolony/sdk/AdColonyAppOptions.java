// Stand-in for com.adcolony:sdk (AdColonyAppOptions): options handed to AdColony.configure.
package com.adcolony.sdk;

/**
 * Every setter drops its value here, whereas the SDK's options keep them for configure.
 */
public class AdColonyAppOptions {

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        return this;
    }
}
