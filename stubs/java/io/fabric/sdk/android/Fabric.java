/* Stand-in for Fabric (not served): starts nothing, logs which kits it was given. */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.d("Fabric", "Kit started: " + kit.getClass().getSimpleName());
        }
        return new Fabric();
    }
}
