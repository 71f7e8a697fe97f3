// Stands in for the old support library's Fragment, which the barcode library's IntentIntegrator refers to.
package android.support.v4.app;

import android.content.Intent;

public class Fragment {
    /**
     * Never set in this stub, so the start calls throw NullPointerException, unlike the library,
     * which throws IllegalStateException when detached.
     */
    private FragmentActivity activity;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
