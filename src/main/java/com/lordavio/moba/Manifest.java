package com.lordavio.moba;

/**
 * Wrapper class for the android Manifest.
 */
public final class Manifest {

    /**
     * Holds the app's own C2D_MESSAGE permission name as a constant string.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lordavio.moba.permission.C2D_MESSAGE";
    }
}
