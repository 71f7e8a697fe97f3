/*
 * Realm-persisted search term; parseJSON stores the given string unchanged as term, and the class
 * has no setter for it.
 */
package com.quaravex.models.v2;

import io.realm.RealmObject;

public class SearchCategory extends RealmObject {

    private String term;

    public String getTerm() {
        return term;
    }

    public static SearchCategory parseJSON(String term) {
        SearchCategory searchCategory = new SearchCategory();
        searchCategory.term = term;
        return searchCategory;
    }
}
