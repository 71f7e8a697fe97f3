/*
 * Receives scanner result broadcasts whose action equals INTENT_FILTER. It reads the barcode text
 * from the SCAN_BARCODE1 extra and passes it to onScannedBarcode when one is assigned.
 */
package com.quaravex.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quaravex.controllers.tools.SureCallback;

public class NewlandBroadcastReceiver extends BroadcastReceiver {
    private final static String SCAN_BARCODE1 = "SCAN_BARCODE1";
    public final static String INTENT_FILTER = "nlscan.action.SCANNER_RESULT";

    public SureCallback<String> onScannedBarcode;

    /**
     * True when the device model string contains "NLS".
     */
    public static boolean isNewlandDevice() {
        return Build.MODEL.contains("NLS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (action.equals(INTENT_FILTER)) {
            // getString returns null when the extra is absent, and the callback then receives that
            // null.
            String barcodeStr = bundle.getString(SCAN_BARCODE1);
            Log.d("scantest", " barcode :" + barcodeStr);
            if (onScannedBarcode != null) {
                onScannedBarcode.onResult(barcodeStr);
            }
        }
    }
}
