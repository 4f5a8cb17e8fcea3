/*
 * Counts app launches in the "apprater" preferences and shows a rate dialog on launches 4 through
 * 7. The dialog offers to open the store listing or be reminded later, and on the 7th launch to
 * never be asked again. The launch count, first-launch time and opt-out flag all live in that
 * preferences file. The static launchCount mirrors the latest count so the dialog can decide which
 * buttons to show. With finishOnExit set, the passed Context must be an Activity; it is finished
 * either at once or when the dialog closes.
 */
package com.galnotor.postermaker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.postermaker.R;

public class AppRater {

    /**
     * Written by handleLaunch before showRatePrompt reads it; stays 0 until the first handleLaunch
     * call.
     */
    public static long launchCount = 0;

    public static void onAppLaunch(final Context context, FirebaseAnalytics firebaseAnalytics) {
        handleLaunch(context, false, firebaseAnalytics);
    }

    // Counts the launch and shows the rate dialog between the 4th and 7th launch;
    // when finishOnExit is set the activity is finished once no dialog is pending
    public static void handleLaunch(final Context context,
                                    final boolean finishOnExit, FirebaseAnalytics firebaseAnalytics) {

        final SharedPreferences sharedPrefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPrefs.edit();

        // Read, increment and store, so the very first launch stores 1; nothing is committed until
        // the end of the method, after any first-launch time joins the same editor.
        launchCount = sharedPrefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        // After an opt-out the count still rises and is committed, but no dialog is ever shown.
        if (sharedPrefs.getBoolean("dontshowagain", false)) {
            if (finishOnExit)
                ((Activity) context).finish();
            editor.commit();
            return;
        }

        Long firstLaunch = sharedPrefs.getLong("date_firstlaunch", 0);

        // A stored 0 means no value yet, so the first launch records the current time.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }

        // Example: launches 1 to 3 and 8 onward skip the dialog, finishing at once with
        // finishOnExit; launches 4, 5, 6 and 7 go on to the time check.
        if (launchCount < 4 || launchCount > 7) { // launches outside the prompting range
            if (finishOnExit)
                ((Activity) context).finish();
        } else if (System.currentTimeMillis() >= firstLaunch + (0)) { // no delay after the first launch
            showRatePrompt(context, editor, finishOnExit, firebaseAnalytics);
        }
        // Runs right after the dialog is shown, not after it closes; the buttons keep the same
        // editor and commit again when they set the opt-out flag.
        editor.commit();
    }

    /**
     * The positive button is labelled with the app title string; the negative button uses the
     * remind_later text and only dismisses.
     */
    private static void showRatePrompt(final Context context, final SharedPreferences.Editor editor,
                                       final boolean finishOnExit, FirebaseAnalytics firebaseAnalytics) {
        final String appTitle = context.getString(R.string.rate_app_name);
        final String message = context.getString(R.string.greet_text);
        final String remindLaterText = context.getString(R.string.remind_later);
        final String ignoreButtonText = context.getString(R.string.do_not_remind);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(appTitle);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, appTitle, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Calls logEvent with "dialog_rate", sets the opt-out flag, then opens the market details
                // page with ACTION_VIEW.
                firebaseAnalytics.logEvent("dialog_rate", null);
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
                dialog.dismiss();
            }
        });
        // Nothing is stored, so the dialog returns on the next launch while the count is still
        // within 4 to 7.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, remindLaterText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the 7th launch gets the never-remind button, since it is the last launch that
        // prompts.
        if (launchCount > 6) {
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, ignoreButtonText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    dialog.dismiss();
                }
            });
        }
        // The activity finishes on any dismissal, whether from a button or from cancelling, so
        // with finishOnExit it lasts exactly as long as the dialog.
        if (finishOnExit) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    ((Activity) context).finish();
                }
            });
        }
        dialog.show();
    }
}
