/*
 * Shows a one-time dialog on devices from a short list of manufacturers, asking the user to let
 * the app start automatically, and opens the vendor's own settings screen when they agree.
 * checkAlertDialogForManufacturer is the entry point: it reads a shared-preferences flag and the
 * device manufacturer, then shows the dialog. Both buttons store that flag and notify the optional
 * DialogDismissedListener, so after either button the dialog is not offered again. Vendor screens
 * open through explicit component intents, or for one vendor through a shell am start command that
 * carries the current user's serial number.
 */
package mobi.caltetra.vestifmcore.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import mobi.caltetra.vestifmcore.R;

public class AutoStartDialogHelper {
    /**
     * Used both to build dialogs and to start activities, so it must be a context that can show a
     * dialog, such as an Activity.
     */
    private Context context;


    /**
     * The preference file and key hold the flag that the dialog has been answered;
     * needStartSettingsActivity reads it and setDialogWasShown writes it.
     */
    private static final String DIALOG_SPREFS_FILE = "AutoStartDialog";
    private static final String DIALOG_WAS_SHOWN_SPREFS_KEY = "manufacturer_dialog_shown";

    private DialogDismissedListener dialogDismissedListener;

    /**
     * Fired after either dialog button has been handled; it is not fired if the dialog is
     * dismissed without a button press, because no cancel listener is set.
     */
    public interface DialogDismissedListener {
        void onDialogDismissed();
    }

    public AutoStartDialogHelper(Context context) {
        this.context = context;
    }

    public void setDialogDismissedListener(DialogDismissedListener dialogDismissedListener) {
        this.dialogDismissedListener = dialogDismissedListener;
    }

    /**
     * Returns true only when the dialog was shown, so a false result tells the caller not to wait
     * for the listener.
     */
    public boolean checkAlertDialogForManufacturer() {

        // If the dialog was not needed or has previously been shown, stop now.
        if (!needStartSettingsActivity()) return false;

        // show returns at once, so the method returns true before the user answers; the outcome
        // arrives only through the button lambdas.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.autostart_dialog_content)
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> AutoStartDialogHelper.this.startManufacturerSettingsActivity())
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int which) -> AutoStartDialogHelper.this.closeDialog())
                .show();

        return true;
    }

    // Checks whether the autostart dialog should be shown on this device.
    private boolean needStartSettingsActivity() {
        boolean showAlert = false;

        // Defaults to false, so a fresh install with no stored flag goes on to the manufacturer
        // check.
        boolean alertAlreadyDisplayed = context
                .getSharedPreferences(DIALOG_SPREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean(DIALOG_WAS_SHOWN_SPREFS_KEY, false);

        // If the dialog was not yet displayed, check whether to display it at all.
        if (!alertAlreadyDisplayed) {
            // Manufacturers known to require guidance
            switch (Build.MANUFACTURER.toLowerCase()) {
                // The name is compared lower-cased, so these labels must stay lower-case; any
                // other manufacturer leaves showAlert false.
                case "xiaomi":
                case "huawei":
                case "asus":
                    showAlert = true;
                    break;
            }
        }
        return showAlert;
    }

    private void startManufacturerSettingsActivity() {
        // Recorded before the vendor screen is launched, so the dialog is not offered again even
        // if the launch fails.
        setDialogWasShown();
        // Must list the same names as needStartSettingsActivity; a name missing here would show
        // the dialog but open nothing.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "xiaomi":
                startXiaomiSettingsActivity();
                break;
            case "huawei":
                startHuaweiSettingsActivity();
                break;
            case "asus":
                startAsusAutostartManager();
                break;
        }

        // Fires whether or not a vendor screen actually opened.
        if (dialogDismissedListener != null) {
            dialogDismissedListener.onDialogDismissed();
        }
    }

    private void closeDialog() {
        setDialogWasShown();

        if (dialogDismissedListener != null) {
            dialogDismissedListener.onDialogDismissed();
        }
    }

    private void setDialogWasShown() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DIALOG_SPREFS_FILE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(DIALOG_WAS_SHOWN_SPREFS_KEY, true).apply();
    }


    /**
     * If the vendor activity is absent, the launch failure is caught and logged, and
     * startManufacturerSettingsActivity still goes on to notify the listener.
     */
    private void startXiaomiSettingsActivity() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The intent serves only to check that the protected-apps activity exists; the launch itself
     * goes through the shell command in huaweiProtectedApps.
     */
    private void startHuaweiSettingsActivity() {
        Intent intent;
        intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
        if (isCallable(intent)) {
            huaweiProtectedApps();
        }
    }

    private void startAsusAutostartManager() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.asus.mobilemanager",
                    "com.asus.mobilemanager.autostart.AutoStartActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a separate protected-apps dialog unless the skip flag in the ProtectedApps preferences
     * is set. The checkbox writes that flag each time it is toggled, so unchecking it brings the
     * prompt back. When the activity cannot be resolved, the flag is set to true so the check is
     * not repeated.
     */
    private void ifHuaweiAlert() {

        final SharedPreferences settings = context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        final String saveIfSkip = "skipProtectedAppsMessage";
        boolean skipMessage = settings.getBoolean(saveIfSkip, false);

        if (!skipMessage) {
            // One editor is shared by the checkbox lambda and the else branch; each apply commits
            // the latest value.
            final SharedPreferences.Editor editor = settings.edit();
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            if (isCallable(intent)) {
                final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(context);
                dontShowAgain.setText("Do not show again");
                dontShowAgain.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {

                    editor.putBoolean(saveIfSkip, isChecked);
                    editor.apply();
                });


                new AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Huawei Protected Apps")
                        .setMessage(String.format("%s requires to be enabled in 'Protected Apps' to function properly.%n", context.getString(R.string.app_name)))
                        .setView(dontShowAgain)
                        .setPositiveButton("Protected Apps", (DialogInterface dialog, int which) -> huaweiProtectedApps())
                        .setNegativeButton(android.R.string.cancel, null).show();
            } else {
                editor.putBoolean(saveIfSkip, true);
                editor.apply();
            }
        }
    }

    /**
     * Asks the package manager for activities that match the intent with the default category; an
     * empty list means none on the device matches.
     */
    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Starts the activity with a shell am start command instead of startActivity; an IOException
     * from exec is ignored, and the process is neither waited on nor checked for its exit status.
     */
    private void huaweiProtectedApps() {
        try {
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            // On API 17 and later, the current user's serial is appended as a --user option.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                cmd += " --user " + getUserSerial();
            }
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    /**
     * Gets the current user's serial number by reflection: Process.myUserHandle, then
     * getSerialNumberForUser on the user service with that handle. A missing service, a caught
     * reflection failure or a null result each give an empty string.
     */
    private String getUserSerial() {
        //noinspection ResourceType
        Object userManager = context.getSystemService(Context.USER_SERVICE);
        if (userManager == null) return "";

        try {
            // A null parameter-type array selects the no-argument method; for this static method,
            // invoke ignores the receiver it is passed.
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
                | IllegalAccessException ignored) {
        }
        return "";
    }
}
