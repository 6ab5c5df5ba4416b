/* Stand-in for Realm 0.88 (not served): names the in-memory store that a Realm opens. */
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(context.getFilesDir() + "/default.realm");
        }
    }
}
