package galmevex.bet_calculator_ti;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static galmevex.bet_calculator_ti.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Language and currency (first launch and drawer), the drawer's other items, and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks a view inside whichever dialog was shown last.
     */
    private static void pick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String drawerItem(MainActivity main, int position) {
        return (String) ((ListView) main.findViewById(R.id.fragment_drawer)).getAdapter().getItem(position);
    }

    /**
     * Runs the list's item listener, which closes the drawer and hands the position to the host. A
     * null view is enough because that listener reads only the position.
     */
    private static void openDrawerItem(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.fragment_drawer);
        list.performItemClick(null, position, position);
    }

    @Test
    public void firstLaunchPicksLanguageAndCurrencyOnce() {
        MainActivity main = launch();
        Dialog preferences = ShadowDialog.getLatestDialog();

        // Choosing Greek relabels the screen, the title and the drawer at once and stores "GREEK".
        // The dialog stays open for the currency choice.
        pick(R.id.preferences_ellinika);
        assertTrue(preferences.isShowing());
        assertEquals("ΑΠΟΔΟΣΕΙΣ", text(main, R.id.return0));
        assertEquals("ΕΠΙΤΥΧΙΕΣ", text(main, R.id.won0));
        assertEquals("ΣΥΣΤΗΜΑ", text(main, R.id.systemButton));
        assertEquals("ΥΠΟΛΟΓΙΣΜΟΣ", text(main, R.id.calculateButton));
        assertEquals("ΚΑΘΑΡΙΣΜΟΣ", text(main, R.id.resetButton));
        assertEquals("Αγώνες", main.getSupportActionBar().getTitle());
        assertEquals("Επιλέξτε Γλώσσα", drawerItem(main, 0));
        assertEquals("GREEK", data().getString("Language", ""));

        // Choosing the currency stores its symbol and name and closes the dialog.
        pick(R.id.preferences_sterling);
        assertEquals("£", data().getString("Symbol", ""));
        assertEquals("STERLING", data().getString("Currency", ""));
        assertFalse(preferences.isShowing());

        // The latest dialog is still the first one, so a second launch opens no new preferences
        // dialog, and the labels follow the stored language.
        MainActivity next = launch();
        assertSame(preferences, ShadowDialog.getLatestDialog());
        assertEquals("ΑΠΟΔΟΣΕΙΣ", text(next, R.id.return0));
        assertEquals("Σχετικά", drawerItem(next, 4));
        tap(next, R.id.systemButton);
        // Warning dialogs follow the stored language too.
        assertEquals("ΣΦΑΛΜΑ: ΕΙΣΑΓΕΤΕ ΑΠΟΔΟΣΗ!", dialog());
    }

    @Test
    public void drawerChangesLanguageAndCurrency() {
        MainActivity main = launch();
        pick(R.id.preferences_ellinika);
        pick(R.id.preferences_euro);

        // The language dialog opens with the current language checked. Picking another closes it
        // and relabels the screen and the drawer.
        openDrawerItem(main, 0);
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language instanceof LanguageDialog);
        assertTrue(((RadioButton) language.findViewById(R.id.ellinika)).isChecked());
        assertEquals("ΕΠΙΛΕΞΤΕ ΓΛΩΣΣΑ", ((TextView) language.findViewById(R.id.language_dialog_title)).getText());
        pick(R.id.agglika);
        assertFalse(language.isShowing());
        assertEquals("ODDS", text(main, R.id.return0));
        assertEquals("Events", main.getSupportActionBar().getTitle());
        assertEquals("Select Currency", drawerItem(main, 1));
        assertEquals("ENGLISH", data().getString("Language", ""));

        // Drawer row 1 is currency, checked the same way.
        openDrawerItem(main, 1);
        Dialog currency = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) currency.findViewById(R.id.euro)).isChecked());
        pick(R.id.dollar);
        assertFalse(currency.isShowing());
        assertEquals("$", data().getString("Symbol", ""));
        assertEquals("DOLLAR", data().getString("Currency", ""));
    }

    @Test
    public void drawerShowsHelpRateAndAboutAndBackClosesIt() {
        MainActivity main = launch();
        // Rows 2 and 4 open dialogs, while row 3 starts a VIEW intent whose data ends with the
        // app's package id.
        openDrawerItem(main, 2);
        assertTrue(dialog(), dialog().startsWith("HELP: -ODDS:  Place events' odds"));
        openDrawerItem(main, 3);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("?id=galmevex.bet_calculator_ti"));
        openDrawerItem(main, 4);
        assertTrue(dialog(), dialog().startsWith("ABOUT: Bet Calculator Ti"));

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        View list = main.findViewById(R.id.fragment_drawer);
        // The drawer opens without animation, and idling lets its listener run, so the rebuilt
        // menu changes the title to "Options".
        drawer.openDrawer(list, false);
        shadowOf(getMainLooper()).idle();
        assertEquals("Options", main.getSupportActionBar().getTitle());
        // Back closes the drawer instead of finishing the activity.
        main.onBackPressed();
        // The drawer slides closed as it is drawn.
        Canvas canvas = new Canvas();
        // Each frame advances the main looper by 50 ms and draws the window. Twenty frames cover
        // one second, enough for the close to finish.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(list));
        assertFalse(main.isFinishing());
        assertEquals("Events", main.getSupportActionBar().getTitle());
    }

    @Test
    public void feedbackSendsAnEmailOfTheChosenType() throws Exception {
        MainActivity main = launch();
        Dialog preferences = ShadowDialog.getLatestDialog();
        // Like a device's mail app, this one takes only the standard plain-text type.
        shadowOf(main.getApplication()).checkActivities(true);
        // A made-up compose activity with an ACTION_SEND, text/plain, default-category filter.
        // Without it, checkActivities would leave the send with no handler.
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mail, filter);
        Menu menu = ((Toolbar) main.findViewById(R.id.MainToolbar)).getMenu();
        assertEquals("Send Feedback", menu.findItem(R.id.menu_sendFeedback).getTitle());
        // The menu opens the English dialog. Bug type plus text gives "-BUG:  " followed by the
        // text under a fixed subject, and the dialog closes after sending.
        menu.performIdentifierAction(R.id.menu_sendFeedback, 0);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof FeedbackDialog);
        pick(R.id.rb_bug);
        ((TextView) feedback.findViewById(R.id.et_questions)).setText("app closes");
        pick(R.id.btn_send);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Bet Calculator Ti - Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("-BUG:  app closes", email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());

        // The first-launch preferences dialog is still open, so Greek is picked on it. Showing the
        // overflow and idling rebuilds the menu with Greek titles.
        preferences.findViewById(R.id.preferences_ellinika).performClick();
        shadowOf(getMainLooper()).idle();
        ((Toolbar) main.findViewById(R.id.MainToolbar)).showOverflowMenu();
        shadowOf(getMainLooper()).idle();
        menu = ((Toolbar) main.findViewById(R.id.MainToolbar)).getMenu();
        assertEquals("Αποστολή Feedback", menu.findItem(R.id.menu_sendFeedback).getTitle());
        menu.performIdentifierAction(R.id.menu_sendFeedback, 0);
        Dialog greek = ShadowDialog.getLatestDialog();
        assertTrue(greek instanceof FeedbackGreekDialog);
        // Sending without choosing a type or writing anything gives the question prefix and an
        // empty body.
        pick(R.id.btn_send);
        assertEquals("-ΕΡΩΤΗΣΗ:  ", shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Cancel closes the dialog and starts nothing.
        menu.performIdentifierAction(R.id.menu_sendFeedback, 0);
        pick(R.id.btn_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedbackWithNoMailAppSaysSoInTheChosenLanguage() {
        MainActivity main = launch();
        Dialog preferences = ShadowDialog.getLatestDialog();
        // With no mail activity registered, sending shows a toast instead and still closes the
        // dialog.
        shadowOf(main.getApplication()).checkActivities(true);
        Menu menu = ((Toolbar) main.findViewById(R.id.MainToolbar)).getMenu();
        menu.performIdentifierAction(R.id.menu_sendFeedback, 0);
        Dialog feedback = ShadowDialog.getLatestDialog();
        pick(R.id.btn_send);
        assertEquals("NO EMAIL APP FOUND!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isShowing());

        // The toast follows the language chosen afterwards, even though the same menu object is
        // reused.
        preferences.findViewById(R.id.preferences_ellinika).performClick();
        menu.performIdentifierAction(R.id.menu_sendFeedback, 0);
        pick(R.id.btn_send);
        assertEquals("ΔΕΝ ΒΡΕΘΗΚΕ ΕΦΑΡΜΟΓΗ EMAIL!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
