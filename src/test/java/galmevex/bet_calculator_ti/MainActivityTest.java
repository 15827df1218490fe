/*
 * Exercises the main screen the way a user would. The tests cover the first-launch labels and
 * drawer rows, adding and removing event rows up to fifteen, and the odds field's colour and
 * clearing. They also cover won marks and banker locks, what SYSTEM checks and stores before
 * opening the system screen, and what RESET clears. Each test launches a fresh activity through
 * App and reads the views, the "Data" preferences and the started intents.
 */
package galmevex.bet_calculator_ti;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static galmevex.bet_calculator_ti.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: the first launch, the events table, won marks and bankers, SYSTEM and RESET.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the resource id the button's drawable was made from, which is how the tests tell lock
     * from unlock and plus from plus_dark.
     */
    private static int drawable(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * A row counts as in use only while it is visible.
     */
    private static boolean shown(MainActivity main, int row) {
        return main.getTableRow(row).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstLaunchShowsPreferencesLabelsAndDrawer() {
        MainActivity main = launch();

        // On a fresh install the preferences dialog is open at launch, and with no language stored
        // the labels are English.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreferencesDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Events", main.getSupportActionBar().getTitle());
        assertEquals("ODDS", text(main, R.id.return0));
        assertEquals("WON", text(main, R.id.won0));
        assertEquals("SYSTEM", text(main, R.id.systemButton));
        assertEquals("CALCULATE", text(main, R.id.calculateButton));
        assertEquals("RESET", text(main, R.id.resetButton));
        // The drawer fragment's view is the ListView itself, so the fragment's id finds the list.
        ListView drawer = (ListView) main.findViewById(R.id.fragment_drawer);
        String[] items = {"Select Language", "Select Currency", "Help", "Rate", "About"};
        assertEquals(items.length, drawer.getAdapter().getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], drawer.getAdapter().getItem(i));
        }
    }

    @Test
    public void plusAddsRowsAndTrashRemovesTheLast() {
        MainActivity main = launch();
        assertTrue(shown(main, 1));
        assertFalse(shown(main, 2));

        tap(main, R.id.add);
        assertTrue(shown(main, 2));
        assertFalse(shown(main, 3));
        // Only the last shown row displays its trash button. Row 1's button is INVISIBLE rather
        // than GONE, so it keeps its space.
        assertEquals(View.VISIBLE, main.getMinusButton(2).getVisibility());
        assertEquals(View.INVISIBLE, main.getMinusButton(1).getVisibility());

        type(main, R.id.return2, "2.5");
        main.getCheckBox(2).setChecked(true);
        tap(main, R.id.standard2);
        // Removing row 2 clears its odds, won mark and banker lock, so the row comes back empty if
        // added again.
        tap(main, R.id.remove2);
        assertFalse(shown(main, 2));
        assertEquals("", text(main, R.id.return2));
        assertFalse(main.getCheckBox(2).isChecked());
        assertEquals(R.drawable.unlock, drawable((ImageButton) main.findViewById(R.id.standard2)));
        assertEquals(View.VISIBLE, main.getMinusButton(1).getVisibility());

        // 1 + 14 = 15 rows, the most the table shows. Plus then turns dark and stops taking
        // clicks.
        for (int i = 0; i < 14; i++) {
            tap(main, R.id.add);
        }
        for (int row = 1; row <= 15; row++) {
            assertTrue(shown(main, row));
        }
        ImageButton plus = (ImageButton) main.findViewById(R.id.add);
        assertEquals(R.drawable.plus_dark, drawable(plus));
        assertFalse(plus.isClickable());

        // Freeing a row re-enables plus and shows the trash button of the new last row.
        tap(main, R.id.remove15);
        assertFalse(shown(main, 15));
        assertEquals(View.VISIBLE, main.getMinusButton(14).getVisibility());
        assertEquals(R.drawable.plus, drawable(plus));
        tap(main, R.id.add);
        assertTrue(shown(main, 15));
    }

    @Test
    public void oddsBelowOneTurnRedAndNoNumberIsWiped() {
        MainActivity main = launch();
        EditText odds = (EditText) main.findViewById(R.id.return1);

        // Odds below one turn red as they are typed, and a lone "." is wiped because it is no
        // number.
        type(main, R.id.return1, "0.5");
        assertEquals(Color.RED, odds.getCurrentTextColor());
        type(main, R.id.return1, "1");
        assertEquals(Color.BLACK, odds.getCurrentTextColor());
        type(main, R.id.return1, ".");
        assertEquals("", odds.getText().toString());
    }

    @Test
    public void wonMarkFocusesOddsAndLockTogglesBanker() {
        MainActivity main = launch();
        tap(main, R.id.add);

        // Ticking row 2's won mark also moves focus to that row's odds.
        tap(main, R.id.won2);
        assertTrue(((AnimCheckBox) main.findViewById(R.id.won2)).isChecked());
        assertTrue(main.findViewById(R.id.return2).hasFocus());

        ImageButton lock = (ImageButton) main.findViewById(R.id.standard1);
        // Each tap toggles the banker lock between its two icons.
        tap(main, R.id.standard1);
        assertEquals(R.drawable.lock, drawable(lock));
        tap(main, R.id.standard1);
        assertEquals(R.drawable.unlock, drawable(lock));
    }

    @Test
    public void systemButtonWarnsOrCountsEventsAndOpensSystemScreen() {
        MainActivity main = launch();
        tap(main, R.id.systemButton);
        assertEquals("ERROR: INSERT ODDS!", dialog());

        // Row 2 is marked won but has no odds, so SYSTEM still warns.
        tap(main, R.id.add);
        type(main, R.id.return1, "1.5");
        tap(main, R.id.won2);
        tap(main, R.id.systemButton);
        assertEquals("ERROR: INSERT ODDS!", dialog());

        type(main, R.id.return2, "0.5");
        tap(main, R.id.systemButton);
        assertEquals("ERROR: ODDS MUST BE GREATER THAN ONE!", dialog());
        // After a warning, no system screen is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Five events with events 1 and 3 as bankers store "3" in "Synolo" and 0 in "Kolwna".
        main = launchWithOdds("1.5", "2", "3", "1.2", "4");
        tap(main, R.id.standard1);
        tap(main, R.id.standard3);
        tap(main, R.id.systemButton);
        assertEquals("3", data().getString("Synolo", ""));
        assertEquals(0, data().getInt("Kolwna", -1));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(SystemActivity.class.getName(), started.intent.getComponent().getClassName());

        // Four events remain, three of them bankers, which stores "1" and 1.
        tap(main, R.id.remove5);
        tap(main, R.id.standard4);
        tap(main, R.id.systemButton);
        assertEquals("1", data().getString("Synolo", ""));
        assertEquals(1, data().getInt("Kolwna", -1));
    }

    @Test
    public void resetClearsOddsMarksAndBankersButKeepsRows() {
        MainActivity main = launch();
        tap(main, R.id.add);
        type(main, R.id.return1, "1.5");
        type(main, R.id.return2, "2");
        tap(main, R.id.won1);
        tap(main, R.id.standard2);

        // RESET clears values but leaves row 2 shown.
        tap(main, R.id.resetButton);
        assertEquals("", text(main, R.id.return1));
        assertEquals("", text(main, R.id.return2));
        assertFalse(main.getCheckBox(1).isChecked());
        assertEquals(R.drawable.unlock, drawable((ImageButton) main.findViewById(R.id.standard2)));
        assertTrue(shown(main, 2));

        // Row 2 is shown but empty and unmarked, and SYSTEM still passes and counts only row 1. It
        // stores "1" and 0, unlike the earlier case of one free event beside three bankers, where
        // "Kolwna" became 1.
        type(main, R.id.return1, "2");
        tap(main, R.id.systemButton);
        assertEquals("1", data().getString("Synolo", ""));
        assertEquals(0, data().getInt("Kolwna", -1));
    }
}
