// Stand-in for AppLovin MAX's MaxError (ad SDK, not served): why a load or a show failed.
package com.applovin.mediation;

public interface MaxError {

    /**
     * Only the failure info is offered here, while the SDK's MaxError also gives a code and a
     * message.
     */
    String getAdLoadFailureInfo();
}
