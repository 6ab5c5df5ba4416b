/* Stand-in for Realm 0.88 (not served): a to-many link, here a plain list. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
