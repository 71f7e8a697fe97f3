// Stands in for Realm's internal LinkView: the row indices a list column of one row links to.
package io.realm.internal;

import java.util.ArrayList;

/**
 * A plain list of row indices here; Realm's LinkView is not a java.util.List.
 */
public class LinkView extends ArrayList<Long> {
}
