/*
 * Drives a whole bet from start to finish. Odds are typed on the main screen, system rows are
 * ticked with stakes on the system screen and that result is handed back. Won marks are then
 * tapped and CALCULATE is pressed, and the result dialog's title and message are compared as one
 * string. The slip helper holds the shared setup. The tests cover revenue and cost, bankers, and
 * the error dialogs.
 */
package galmevex.bet_calculator_ti;

import android.widget.EditText;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static galmevex.bet_calculator_ti.App.*;
import static org.junit.Assert.*;

/**
 * CALCULATE, after the system screen's result came back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateTest {

    /** Types the odds, then chooses the given system rows with their stakes on the system screen. */
    private static MainActivity slip(String[] odds, int[] rows, String[] stakes) {
        // launchWithOdds adds one row for each odd after the first.
        MainActivity main = launchWithOdds(odds);
        SystemActivity system = openSystem(main);
        for (int i = 0; i < rows.length; i++) {
            TableRow row = system.getTableRowSystem(rows[i]);
            // Child 2 of a system row is its tick and child 3 its stake, so this helper depends on
            // that child order.
            row.getChildAt(2).performClick();
            ((EditText) row.getChildAt(3)).setText(stakes[i]);
        }
        // Must come after the rows are set, since confirm taps confirm and delivers the result to
        // the main screen.
        confirm(main, system);
        return main;
    }

    @Test
    public void resultsShowSystemRevenueAndCost() {
        data().edit().putString("Symbol", "€").commit();
        MainActivity main = slip(new String[]{"1.8", "2.2", "3.0"}, new int[]{2}, new String[]{"1"});
        tap(main, R.id.won1);
        tap(main, R.id.won2);
        tap(main, R.id.won3);

        tap(main, R.id.calculateButton);
        // Doubles of three won events at stake 1: 1.8×2.2 + 1.8×3.0 + 2.2×3.0 = 3.96 + 5.4 + 6.6 =
        // 15.96, and three columns cost 3.0.
        assertEquals("RESULTS: SYSTEM:  [2]\n\nREVENUE:  15.96€\n\nCOST:  3.0€", dialog());
    }

    @Test
    public void columnsAreCountedForEverySizeChosen() {
        MainActivity main = slip(new String[]{"1.5", "2", "3", "4"}, new int[]{2, 3}, new String[]{"1", "0.5"});

        tap(main, R.id.calculateButton);
        // Four events give 6 doubles at 1 and 4 triples at 0.5, so the cost is 6 + 2 = 8.0.
        // Nothing is marked won, so the revenue is 0.0.
        assertEquals("RESULTS: SYSTEM:  [2-3]\n\nREVENUE:  0.0\n\nCOST:  8.0", dialog());
    }

    @Test
    public void bankersMultiplyEveryColumnOrLoseItAll() {
        MainActivity main = launchWithOdds("2", "1.5", "3", "1.2");
        // Event 1 becomes a banker, which leaves three free events, so system 2 shows three
        // columns.
        tap(main, R.id.standard1);
        SystemActivity system = openSystem(main);
        assertEquals("(3x) ", text(system, R.id.multi2));
        tap(system, R.id.columns2);
        type(system, R.id.amount2, "1");
        confirm(main, system);
        tap(main, R.id.won1);
        tap(main, R.id.won2);
        tap(main, R.id.won3);

        tap(main, R.id.calculateButton);
        // Columns 1.5 x 3 won, banker 2: 4.5 x 2 = 9; three columns of the three other events.
        assertEquals("RESULTS: SYSTEM:  [2], 1 Banker\n\nREVENUE:  9.0\n\nCOST:  3.0", dialog());

        // Un-marking the banker loses every column at once.
        tap(main, R.id.won1);
        tap(main, R.id.calculateButton);
        assertEquals("RESULTS: SYSTEM:  [2], 1 Banker\n\nREVENUE:  0.0\n\nCOST:  3.0", dialog());

        // Events 2 and 3 become bankers too, and the next tap marks event 1 won again, so one free
        // event is left.
        tap(main, R.id.standard2);
        tap(main, R.id.standard3);
        tap(main, R.id.won1);
        tap(main, R.id.calculateButton);
        // One event is left beside the bankers, too few for a column of two.
        assertEquals("ERROR: NO BETTING SYSTEM FOUND!", dialog());
        // System 1 is now chosen for the single free event. With event 4 also won, 2 × 1.5 × 3 ×
        // 1.2 = 10.8 at a cost of 1.0.
        system = openSystem(main);
        tap(system, R.id.columns1);
        type(system, R.id.amount1, "1");
        confirm(main, system);
        tap(main, R.id.won4);
        tap(main, R.id.calculateButton);
        assertEquals("RESULTS: SYSTEM:  Single\n\nREVENUE:  10.8\n\nCOST:  1.0", dialog());
    }

    @Test
    public void calculateWarnsAboutOddsAndMissingSystems() {
        MainActivity main = launch();
        tap(main, R.id.calculateButton);
        // With no odds typed at all, CALCULATE warns first.
        assertEquals("ERROR: INSERT ODDS!", dialog());

        // Odds below one are rejected before any system is looked for.
        type(main, R.id.return1, "0.5");
        tap(main, R.id.calculateButton);
        assertEquals("ERROR: ODDS MUST BE GREATER THAN ONE!", dialog());

        // Odds are present, but no system row was ticked.
        main = slip(new String[]{"1.5", "2", "3"}, new int[]{}, new String[]{});
        tap(main, R.id.calculateButton);
        assertEquals("ERROR: NO BETTING SYSTEM FOUND!", dialog());

        main = slip(new String[]{"1.5", "2", "3"}, new int[]{3}, new String[]{"1"});
        // Removing the third event leaves two, so the chosen system 3 no longer matches any column
        // size.
        tap(main, R.id.remove3);
        tap(main, R.id.calculateButton);
        assertEquals("ERROR: NO BETTING SYSTEM FOUND!", dialog());
    }
}
