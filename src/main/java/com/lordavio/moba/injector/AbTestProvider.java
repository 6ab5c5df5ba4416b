/*
 * Supplies the A/B test option provider, creating a new RemoteConfig on each call.
 */
package com.lordavio.moba.injector;

import com.lordavio.moba.ui.abtest.AbTestOptionProvider;
import com.lordavio.moba.ui.abtest.RemoteConfig;

public class AbTestProvider {

    public static AbTestOptionProvider getAbTestOptionProvider (){
        return new RemoteConfig();
    }

}
