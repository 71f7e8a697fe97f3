/*
 * Keeps one lazily created instance with a list of Android Handlers that receive logout messages,
 * and drives the sign-out confirmation. The two broadcast methods send each registered handler a
 * Message whose what field is that method's event code. askLogout first asks ScannerSyncManager to
 * stop without force. If unsynced tickets block that, a warning dialog comes before the usual
 * confirmation. That confirmation's OK runs the caller's body and then force-stops the sync
 * manager.
 */
package com.quaravex.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quaravex.repositories.ConfigRepo;

import java.util.ArrayList;
import java.util.List;

public class LogoutManager {
    public static final int LOGOUT_USER_EVENT = 607;
    public static final int LOGOUT_EMPLOYEE_EVENT = 608;

    ////////////////////////////////////////////
    // Singleton
    private static LogoutManager logoutManager;

    public static LogoutManager getInstance() {
        if (logoutManager == null) {
            logoutManager = new LogoutManager();
        }

        return logoutManager;
    }
    ////////////////////////////////////////////


    protected List<Handler> listeners;

    public interface LogoutBody {
        void onSuccess();
    }


    private LogoutManager() {
        listeners = new ArrayList<>(3);
    }

    /**
     * The contains check keeps each handler registered once, so each broadcast sends it one
     * message.
     */
    public void registerListener(Handler handler) {
        if (!listeners.contains(handler)) {
            listeners.add(handler);
        }
    }

    public void unregisterListener(Handler handler) {
        if (listeners.contains(handler)) {
            listeners.remove(handler);
        }
    }

    public void broadcastUserLogout() {
        Utils.CrashlyticsLog("User logged out");

        for (Handler handler : listeners) {
            // A still-queued message with this code is dropped first, so repeated broadcasts leave
            // at most one pending per handler.
            handler.removeMessages(LOGOUT_USER_EVENT);
            Message msg = Message.obtain(handler, LOGOUT_USER_EVENT);

            handler.sendMessage(msg);
        }
    }

    public void broadcastEmployeeLogout() {
        Utils.CrashlyticsLog("Employee logged out");

        for (Handler handler : listeners) {
            handler.removeMessages(LOGOUT_EMPLOYEE_EVENT);
            Message msg = Message.obtain(handler, LOGOUT_EMPLOYEE_EVENT);

            handler.sendMessage(msg);
        }
    }

    public void askLogout(Context context, ConfigRepo configRepo, LogoutBody body) {
        // A non-forced stop succeeds only when no ticket is dirty. In that case it has already
        // cleared the sync events and cancelled the cycle.
        boolean canStopManagerWithoutLoss = ScannerSyncManager.getInstance().stopManager(false);

        if (canStopManagerWithoutLoss) {
            displayLogoutDialog(context, configRepo, body);
        } else {
            displayUnsyncedTicketsDialog(context, configRepo, () -> displayLogoutDialog(context, configRepo, body));
        }
    }

    protected void displayLogoutDialog(Context context, ConfigRepo configRepo, LogoutBody body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(configRepo.getValue("uiSettingsSignOutQuestionBox"));

        builder.setPositiveButton(configRepo.getValue("utilOk"), (dialog, which) -> {
            dialog.dismiss();

            // The caller's body runs before the forced stop, which clears the sync events even if
            // tickets are still dirty.
            body.onSuccess();

            ScannerSyncManager.getInstance().stopManager(true);
        });

        builder.setNegativeButton(configRepo.getValue("utilCancel"), (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    protected void displayUnsyncedTicketsDialog(Context context, ConfigRepo configRepo, LogoutBody body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(configRepo.getValue("orgAlertUnsyncedTicketsTitle"));

        builder.setPositiveButton(configRepo.getValue("orgAlertUnsyncedTicketsSignMeOutBtn"), (dialog, which) -> {
            // This only chains to the confirmation dialog passed in by askLogout; nothing is
            // signed out until that dialog's OK.
            body.onSuccess();

            dialog.dismiss();
        });

        builder.setNegativeButton(configRepo.getValue("utilCancel"), (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }
}
