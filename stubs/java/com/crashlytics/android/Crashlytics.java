/* Stand-in for Crashlytics (not served): the kit that Fabric.with is given; it reports nothing. */
package com.crashlytics.android;

public class Crashlytics {
}
