package galmevex.bet_calculator_ti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does with the app, for the tests: launch it, tap, type, and read the dialog shown.
 */
class App {

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches the app and types the odds of the events, adding a row for each after the first. */
    static MainActivity launchWithOdds(String... odds) {
        MainActivity main = launch();
        for (int row = 1; row <= odds.length; row++) {
            if (row > 1) {
                tap(main, R.id.add);
            }
            main.getEditText(row).setText(odds[row - 1]);
        }
        return main;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    /** The title and message of the warning dialog on top, or "" when none is showing. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.warnings_tv) == null) {
            return "";
        }
        return ((TextView) dialog.findViewById(R.id.warnings_title)).getText() + ": "
                + ((TextView) dialog.findViewById(R.id.warnings_tv)).getText();
    }

    /** Taps SYSTEM and opens the system screen from the intent that MainActivity started. */
    static SystemActivity openSystem(MainActivity main) {
        tap(main, R.id.systemButton);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SystemActivity.class, intent).setup().get();
    }

    /** Taps confirm on the system screen and hands its result back to MainActivity. */
    static void confirm(MainActivity main, SystemActivity system) {
        tap(system, R.id.confirm);
        ShadowActivity result = shadowOf(system);
        shadowOf(main).receiveResult(new Intent(main, SystemActivity.class), result.getResultCode(), result.getResultIntent());
    }
}
