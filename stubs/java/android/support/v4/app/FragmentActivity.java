// Stands in for the old support library's FragmentActivity, which the barcode library's IntentIntegrator refers to.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
