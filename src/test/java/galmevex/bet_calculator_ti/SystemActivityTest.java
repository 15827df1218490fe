/*
 * Opens the system screen from a main screen with three events. Checks its labels and column
 * counts, and that ticks and stakes go back as the activity result and come back when the screen
 * is reopened. Stakes are validated before the screen can be left, and reset and home behave as
 * shown. The last test stores the language and currency directly and adds bankers to show the
 * single-column row and the Greek labels.
 */
package galmevex.bet_calculator_ti;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static galmevex.bet_calculator_ti.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system screen, opened from SYSTEM with what MainActivity stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemActivityTest {

    @Test
    public void ticksAndStakesGoBackToTheMainScreenAndReturn() {
        MainActivity main = launchWithOdds("1.5", "2", "3");
        SystemActivity system = openSystem(main);

        assertEquals("System", system.getSupportActionBar().getTitle());
        assertEquals("SYSTEM", text(system, R.id.columns0));
        assertEquals("COLUMNS", text(system, R.id.amount0));
        // With three free events the column counts are 3, 3 and 1 for systems 1, 2 and 3. Rows
        // beyond the number of events are GONE.
        assertEquals("  1", text(system, R.id.system1));
        assertEquals("(3x) ", text(system, R.id.multi1));
        assertEquals("(3x) ", text(system, R.id.multi2));
        assertEquals("(1x) ", text(system, R.id.multi3));
        assertEquals(View.VISIBLE, system.getTableRowSystem(3).getVisibility());
        assertEquals(View.GONE, system.getTableRowSystem(4).getVisibility());
        // With no currency stored, the generic currency sign is shown.
        assertEquals("\u00a4", text(system, R.id.currency1));

        tap(system, R.id.columns2);
        tap(system, R.id.columns3);
        type(system, R.id.amount2, "1");
        type(system, R.id.amount3, "0.5");
        // Confirm returns code 1 and a "Data" extra listing the ticked sizes, then their stakes,
        // and finishes the screen.
        confirm(main, system);
        assertEquals(1, shadowOf(system).getResultCode());
        assertEquals("[2, 3][1.0, 0.5]", shadowOf(system).getResultIntent().getStringExtra("Data"));
        assertTrue(system.isFinishing());

        // Reopening restores the stakes and ticks from what was returned.
        SystemActivity again = openSystem(main);
        assertEquals("1", text(again, R.id.amount2));
        assertEquals("0.5", text(again, R.id.amount3));
        assertTrue(((AnimCheckBox) again.findViewById(R.id.columns3)).isChecked());
        assertFalse(((AnimCheckBox) again.findViewById(R.id.columns1)).isChecked());
    }

    @Test
    public void stakesAreCheckedBeforeLeaving() {
        MainActivity main = launchWithOdds("1.5", "2", "3");
        SystemActivity system = openSystem(main);
        EditText stake = (EditText) system.findViewById(R.id.amount1);

        // An unticked row's stake is struck through, and ticking the row removes the strike.
        assertTrue((stake.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        tap(system, R.id.columns1);
        assertEquals(0, stake.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // A zero stake turns red, and confirm refuses it with a dialog.
        type(system, R.id.amount1, "0");
        assertEquals(Color.RED, stake.getCurrentTextColor());
        tap(system, R.id.confirm);
        assertEquals("ERROR: WAGER MUST BE GREATER THAN ZERO!", dialog());

        // A lone "." is wiped, and an empty stake on a ticked row is refused without leaving the
        // screen.
        type(system, R.id.amount1, ".");
        assertEquals("", stake.getText().toString());
        tap(system, R.id.confirm);
        assertEquals("ERROR: INSERT WAGER!", dialog());
        assertFalse(system.isFinishing());

        type(system, R.id.amount2, "3");
        // Reset clears the stakes and the ticks.
        tap(system, R.id.Reset);
        assertEquals("", text(system, R.id.amount2));
        assertFalse(((AnimCheckBox) system.findViewById(R.id.columns1)).isChecked());

        // Home finishes the screen with no result intent, so the main screen gets nothing back.
        system.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(system.isFinishing());
        assertNull(shadowOf(system).getResultIntent());
    }

    @Test
    public void singleColumnRowAndGreekLabelsFollowTheStoredChoices() {
        MainActivity main = launchWithOdds("1.5", "2", "3");
        // The language and currency are written straight into "Data" after launch, and the system
        // screen reads them when it opens.
        data().edit().putString("Language", "GREEK").putString("Currency", "EURO").commit();
        tap(main, R.id.standard1);
        tap(main, R.id.standard2);
        SystemActivity system = openSystem(main);

        // Two bankers among three events leave one free event. Row 1 then reads "Κολώνα " instead
        // of a number, and row 2 is GONE.
        assertEquals("Κολώνα ", text(system, R.id.system1));
        assertEquals("ΣΥΣΤΗΜΑ", text(system, R.id.columns0));
        assertEquals("ΚΑΘΑΡΙΣΜΟΣ", text(system, R.id.Reset));
        assertEquals("€", text(system, R.id.currency1));
        assertEquals(View.GONE, system.getTableRowSystem(2).getVisibility());
    }
}
