// Stands in for the Places SDK's place-picking screen: the target of Autocomplete.IntentBuilder's intent. No search
// service runs here: whoever plays the screen answers with the extras Autocomplete reads.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
}
