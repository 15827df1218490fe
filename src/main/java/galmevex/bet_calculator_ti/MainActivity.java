/*
 * A betting-system calculator screen. It has up to fifteen event rows, each with an odds field, a
 * won checkbox, a banker lock button and a trash button, and every widget of row n shares the
 * index n. SystemActivity returns the chosen system sizes and their stakes as one string, which
 * onActivityResult splits into the parallel lists systemData and wagerData. calculate sorts the
 * rows into won odds, banker odds and all valid odds. It then adds up revenue over every subset of
 * won non-banker odds whose size is a chosen system size, and cost over the same subset sizes of
 * the non-banker events. calculateDialog and systemActivitySwitch both validate the odds and run
 * calculate before synoloAgwnwn, because synoloAgwnwn reads the banker list that calculate
 * rebuilds. Labels, messages and the currency symbol follow the English or Greek settings kept in
 * the "Data" preferences file, which the drawer's dialogs change.
 */
package galmevex.bet_calculator_ti;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity implements NavigationDrawerCallbacks {

    /**
     * Found in onCreate; the back handler, the options menu methods and both language listeners
     * use it later to check, close or refresh the drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Field odds n pairs with won n, standard n, tablerow n, minus n and booleanStandard n. The
     * getters getEditText, getTableRow, getCheckBox and getMinusButton rely on this numbering to
     * reach a whole row.
     */
    private EditText odds1;
    private EditText odds2;
    private EditText odds3;
    private EditText odds4;
    private EditText odds5;
    private EditText odds6;
    private EditText odds7;
    private EditText odds8;
    private EditText odds9;
    private EditText odds10;
    private EditText odds11;
    private EditText odds12;
    private EditText odds13;
    private EditText odds14;
    private EditText odds15;

    /**
     * The five labels retitled whenever a language is applied: the odds and won column headers and
     * the system, calculate and reset buttons.
     */
    private TextView lang1;
    private TextView lang2;
    private TextView lang3;
    private TextView lang4;
    private TextView lang5;

    /**
     * Won boxes; calculate treats a checked box as a correct prediction, and calculateDialog
     * zeroes revenue when a locked row's box is unchecked.
     */
    private AnimCheckBox won1;
    private AnimCheckBox won2;
    private AnimCheckBox won3;
    private AnimCheckBox won4;
    private AnimCheckBox won5;
    private AnimCheckBox won6;
    private AnimCheckBox won7;
    private AnimCheckBox won8;
    private AnimCheckBox won9;
    private AnimCheckBox won10;
    private AnimCheckBox won11;
    private AnimCheckBox won12;
    private AnimCheckBox won13;
    private AnimCheckBox won14;
    private AnimCheckBox won15;

    /**
     * Lock buttons; the lock or unlock image is always set together with the matching
     * booleanStandard flag, which is what the calculation actually reads.
     */
    private ImageButton standard1;
    private ImageButton standard2;
    private ImageButton standard3;
    private ImageButton standard4;
    private ImageButton standard5;
    private ImageButton standard6;
    private ImageButton standard7;
    private ImageButton standard8;
    private ImageButton standard9;
    private ImageButton standard10;
    private ImageButton standard11;
    private ImageButton standard12;
    private ImageButton standard13;
    private ImageButton standard14;
    private ImageButton standard15;

    /**
     * Rows 2 to 15 are shown by addGame and hidden again by removeGame; no code here hides row 1.
     */
    private TableRow tablerow1;
    private TableRow tablerow2;
    private TableRow tablerow3;
    private TableRow tablerow4;
    private TableRow tablerow5;
    private TableRow tablerow6;
    private TableRow tablerow7;
    private TableRow tablerow8;
    private TableRow tablerow9;
    private TableRow tablerow10;
    private TableRow tablerow11;
    private TableRow tablerow12;
    private TableRow tablerow13;
    private TableRow tablerow14;
    private TableRow tablerow15;

    /**
     * The add-row button; addGame greys it out and makes it unclickable once the last row is
     * shown, and removeGame restores it.
     */
    private ImageButton plus;

    /**
     * Trash buttons; addGame and removeGame hide all of them and then show only the one on the
     * bottom visible row, so rows come and go from the bottom only.
     */
    private ImageButton minus1;
    private ImageButton minus2;
    private ImageButton minus3;
    private ImageButton minus4;
    private ImageButton minus5;
    private ImageButton minus6;
    private ImageButton minus7;
    private ImageButton minus8;
    private ImageButton minus9;
    private ImageButton minus10;
    private ImageButton minus11;
    private ImageButton minus12;
    private ImageButton minus13;
    private ImageButton minus14;
    private ImageButton minus15;

    private ScrollView scrollView;

    /**
     * Chosen system sizes, parsed from SystemActivity's result. The list is empty until the first
     * result arrives, and entry m always pairs with stake m in wagerData.
     */
    private List<Integer> systemData = new ArrayList<Integer>();
    /**
     * Stake per system size, parsed from the same result string and in the same order as
     * systemData.
     */
    private List<Double> wagerData = new ArrayList<Double>();
    /**
     * Rebuilt by each calculate call. It holds every filled field whose odds are at least 1,
     * bankers included, so its size is the event count used by the checks and by showSystem.
     */
    private List<Double> oddsList = new ArrayList<Double>();
    /**
     * Odds of the locked rows, rebuilt by calculate whether or not those rows are marked won.
     * synoloAgwnwn, showSystem and calculateDialog read its size after calculate has run.
     */
    private List<Double> standardKerdosList = new ArrayList<Double>();

    /**
     * Running totals that calculate resets and fills. calculateDialog may force sumKerdos to zero
     * before formatting both totals.
     */
    private double sumKerdos;
    private double sumKostos;

    /**
     * Banker flags, one per row, toggled by the lock buttons and cleared by resetMain and
     * removeStandard.
     */
    private boolean booleanStandard1 = false;
    private boolean booleanStandard2 = false;
    private boolean booleanStandard3 = false;
    private boolean booleanStandard4 = false;
    private boolean booleanStandard5 = false;
    private boolean booleanStandard6 = false;
    private boolean booleanStandard7 = false;
    private boolean booleanStandard8 = false;
    private boolean booleanStandard9 = false;
    private boolean booleanStandard10 = false;
    private boolean booleanStandard11 = false;
    private boolean booleanStandard12 = false;
    private boolean booleanStandard13 = false;
    private boolean booleanStandard14 = false;
    private boolean booleanStandard15 = false;

    /**
     * The last raw string from SystemActivity. Only the two lists parsed from it feed the
     * calculation.
     */
    private String rawData = "";

    /**
     * Either "ENGLISH" or "GREEK". The menu methods compare it with "ENGLISH", so any other value
     * selects the Greek texts.
     */
    private String language = "ENGLISH";

    /**
     * These labels start in English and are overwritten in onCreate, setupPreferences and
     * selectLanguage. The dialogs and the results text read them each time they are built, so a
     * language switch shows up on the next dialog without recreating the screen.
     */
    private String helpTitle = "HELP";

    private String kerdos = "REVENUE";

    private String kostos = "COST";

    private String systima = "SYSTEM";

    private String apotelesmata = "RESULTS";

    /**
     * standard is the singular banker label and standards the plural one. kolwna replaces the
     * system list in the results when the slip counts as one column; calculateDialog picks among
     * the three.
     */
    private String standards = "Bankers";
    private String standard = "Banker";
    private String kolwna = "Single";

    private String error = "ERROR";

    private String aboutTitle = "ABOUT";

    /**
     * message1 to message3 are reassigned whenever a language is applied; message4 keeps the value
     * set here.
     */
    private String message1 = "ODDS MUST BE GREATER THAN ONE!";
    private String message2 = "INSERT ODDS!";
    private String message3 = "NO BETTING SYSTEM FOUND!";
    private String message4 = "INVALID NUMBER FORMAT!";

    /**
     * Shown by aboutDialog and helpDialog, and replaced with the same or Greek text each time a
     * language is applied.
     */
    private String aboutMessage = "Bet Calculator Ti" + "\n\n" + "Version:  1.3" + "\n\n" + "Developer:  Sample Studio";

    private String helpMessage = "-ODDS:  Place events' odds in decimal format(e.g. 1.75)." + "\n\n" +
            "-WON:  Select the events you predicted correctly." + "\n\n" + "-SYSTEM:  Select the system of your bet slip." + "\n\n" +
            "-COLUMNS:  Insert the amount of money you want to bet on your system's columns." + "\n\n" +
            "-CALCULATE:  Calculates the revenue and the cost of your bet slip." + "\n\n" +
            "-RESET:  Clears all the fields across the board." + "\n\n" +
            "-PLUS BUTTON:  Adds events." + "\n\n" + "-TRASH BIN BUTTON:  Removes events." + "\n\n" +
            "-LOCK BUTTON:  Represents the banker.";

    /**
     * Built by calculateDialog just before resultsDialog shows it, and also stored under "Results"
     * in "Data".
     */
    private String results;

    /**
     * Wires the whole screen in one pass. It looks up every widget, resets the checkboxes, empties
     * the "System Data" file, applies the stored language, attaches the press, colour and focus
     * listeners, shows the first-run dialog and finally enables the lock buttons. The lookups come
     * first because every later step dereferences those fields.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //Defining variables
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        // prefs is the "Data" file for language, titles, currency and results. prefs2 is the
        // separate "System Data" file that this method empties further down.
        SharedPreferences prefs2 = getSharedPreferences("System Data", MODE_PRIVATE);
        final SharedPreferences.Editor editor2 = prefs2.edit();

        setupWindowAnimations();

        //Building Main Toolbar
        Toolbar mToolbar = (Toolbar) findViewById(R.id.MainToolbar);
        setSupportActionBar(mToolbar);
        // Read before the language block below rewrites "Main Toolbar Title", so it shows the
        // value stored by an earlier run, or "Events" on a fresh install. onCreateOptionsMenu sets
        // the title again by language.
        getSupportActionBar().setTitle(prefs.getString("Main Toolbar Title", "Events"));

        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.setup(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), mToolbar);

        ImageView background = (ImageView) findViewById(R.id.Background);
        // Loads grass.jpg from the assets. If the file cannot be opened, the helper returns null
        // and the ImageView is left without a drawable.
        background.setImageDrawable(getDrawableFromAssets(this, "grass.jpg"));


        scrollView = (ScrollView) findViewById(R.id.MainScrollView);

        // View ids follow the same numbering as the fields, so return1, won1, standard1,
        // TableRow01 and remove1 make up row 1.
        odds1 = (EditText) findViewById(R.id.return1);
        odds2 = (EditText) findViewById(R.id.return2);
        odds3 = (EditText) findViewById(R.id.return3);
        odds4 = (EditText) findViewById(R.id.return4);
        odds5 = (EditText) findViewById(R.id.return5);
        odds6 = (EditText) findViewById(R.id.return6);
        odds7 = (EditText) findViewById(R.id.return7);
        odds8 = (EditText) findViewById(R.id.return8);
        odds9 = (EditText) findViewById(R.id.return9);
        odds10 = (EditText) findViewById(R.id.return10);
        odds11 = (EditText) findViewById(R.id.return11);
        odds12 = (EditText) findViewById(R.id.return12);
        odds13 = (EditText) findViewById(R.id.return13);
        odds14 = (EditText) findViewById(R.id.return14);
        odds15 = (EditText) findViewById(R.id.return15);

        won1 = (AnimCheckBox) findViewById(R.id.won1);
        won2 = (AnimCheckBox) findViewById(R.id.won2);
        won3 = (AnimCheckBox) findViewById(R.id.won3);
        won4 = (AnimCheckBox) findViewById(R.id.won4);
        won5 = (AnimCheckBox) findViewById(R.id.won5);
        won6 = (AnimCheckBox) findViewById(R.id.won6);
        won7 = (AnimCheckBox) findViewById(R.id.won7);
        won8 = (AnimCheckBox) findViewById(R.id.won8);
        won9 = (AnimCheckBox) findViewById(R.id.won9);
        won10 = (AnimCheckBox) findViewById(R.id.won10);
        won11 = (AnimCheckBox) findViewById(R.id.won11);
        won12 = (AnimCheckBox) findViewById(R.id.won12);
        won13 = (AnimCheckBox) findViewById(R.id.won13);
        won14 = (AnimCheckBox) findViewById(R.id.won14);
        won15 = (AnimCheckBox) findViewById(R.id.won15);

        standard1 = (ImageButton) findViewById(R.id.standard1);
        standard2 = (ImageButton) findViewById(R.id.standard2);
        standard3 = (ImageButton) findViewById(R.id.standard3);
        standard4 = (ImageButton) findViewById(R.id.standard4);
        standard5 = (ImageButton) findViewById(R.id.standard5);
        standard6 = (ImageButton) findViewById(R.id.standard6);
        standard7 = (ImageButton) findViewById(R.id.standard7);
        standard8 = (ImageButton) findViewById(R.id.standard8);
        standard9 = (ImageButton) findViewById(R.id.standard9);
        standard10 = (ImageButton) findViewById(R.id.standard10);
        standard11 = (ImageButton) findViewById(R.id.standard11);
        standard12 = (ImageButton) findViewById(R.id.standard12);
        standard13 = (ImageButton) findViewById(R.id.standard13);
        standard14 = (ImageButton) findViewById(R.id.standard14);
        standard15 = (ImageButton) findViewById(R.id.standard15);

        //Setting all checkboxes to false
        won1.setChecked(false, false);
        won2.setChecked(false, false);
        won3.setChecked(false, false);
        won4.setChecked(false, false);
        won5.setChecked(false, false);
        won6.setChecked(false, false);
        won7.setChecked(false, false);
        won8.setChecked(false, false);
        won9.setChecked(false, false);
        won10.setChecked(false, false);
        won11.setChecked(false, false);
        won12.setChecked(false, false);
        won13.setChecked(false, false);
        won14.setChecked(false, false);
        won15.setChecked(false, false);

        tablerow1 = (TableRow) findViewById(R.id.TableRow01);
        tablerow2 = (TableRow) findViewById(R.id.TableRow02);
        tablerow3 = (TableRow) findViewById(R.id.TableRow03);
        tablerow4 = (TableRow) findViewById(R.id.TableRow04);
        tablerow5 = (TableRow) findViewById(R.id.TableRow05);
        tablerow6 = (TableRow) findViewById(R.id.TableRow06);
        tablerow7 = (TableRow) findViewById(R.id.TableRow07);
        tablerow8 = (TableRow) findViewById(R.id.TableRow08);
        tablerow9 = (TableRow) findViewById(R.id.TableRow09);
        tablerow10 = (TableRow) findViewById(R.id.TableRow10);
        tablerow11 = (TableRow) findViewById(R.id.TableRow11);
        tablerow12 = (TableRow) findViewById(R.id.TableRow12);
        tablerow13 = (TableRow) findViewById(R.id.TableRow13);
        tablerow14 = (TableRow) findViewById(R.id.TableRow14);
        tablerow15 = (TableRow) findViewById(R.id.TableRow15);

        odds1.requestFocus(); //Focuses the first field once the app opens

        //Removing previously saved system data.
        editor2.remove("amount1");
        editor2.remove("amount2");
        editor2.remove("amount3");
        editor2.remove("amount4");
        editor2.remove("amount5");
        editor2.remove("amount6");
        editor2.remove("amount7");
        editor2.remove("amount8");
        editor2.remove("amount9");
        editor2.remove("amount10");
        editor2.remove("amount11");
        editor2.remove("amount12");
        editor2.remove("amount13");
        editor2.remove("amount14");
        editor2.remove("amount15");
        editor2.remove("columns1");
        editor2.remove("columns2");
        editor2.remove("columns3");
        editor2.remove("columns4");
        editor2.remove("columns5");
        editor2.remove("columns6");
        editor2.remove("columns7");
        editor2.remove("columns8");
        editor2.remove("columns9");
        editor2.remove("columns10");
        editor2.remove("columns11");
        editor2.remove("columns12");
        editor2.remove("columns13");
        editor2.remove("columns14");
        editor2.remove("columns15");
        // Together with the removals above, clear() empties the whole "System Data" file, and
        // commit() writes that synchronously. No stake or column entry from an earlier session is
        // left there when the screen opens.
        editor2.clear();
        editor2.commit();

        //Language-dependent labels.
        lang1 = (TextView) findViewById(R.id.return0);
        lang2 = (TextView) findViewById(R.id.won0);
        lang3 = (TextView) findViewById(R.id.systemButton);
        lang4 = (TextView) findViewById(R.id.calculateButton);
        lang5 = (TextView) findViewById(R.id.resetButton);

        //Localization method for Bet Calculator Ti.
        //Checks if set language is English and assigns corresponding strings.
        //Else it assigns Greek strings.
        if (prefs.getString("Language", "ENGLISH").equals("ENGLISH")) {
            // A missing "Language" key counts as English, and any stored value other than
            // "ENGLISH" takes the Greek branch. Each edit().commit() is its own synchronous write
            // of a drawer or toolbar string into "Data".
            prefs.edit().putString("Drawer Language", "Select Language").commit(); /*Drawer items' text.*/
            prefs.edit().putString("Drawer Currency", "Select Currency").commit(); /*Drawer items' text.*/
            prefs.edit().putString("Drawer Help", "Help").commit();
            prefs.edit().putString("Drawer Rate", "Rate").commit();
            prefs.edit().putString("Drawer About", "About").commit(); /*Drawer items' text.*/
            prefs.edit().putString("Main Toolbar Title", "Events").commit();
            lang1.setText("ODDS");
            lang2.setText("WON");
            lang3.setText("SYSTEM");
            lang4.setText("CALCULATE");
            lang5.setText("RESET");
            language = "ENGLISH";
            helpTitle = "HELP";
            kerdos = "REVENUE";
            kostos = "COST";
            systima = "SYSTEM";
            apotelesmata = "RESULTS";
            standards = "Bankers";
            standard = "Banker";
            kolwna = "Single";
            error = "ERROR";
            aboutTitle = "ABOUT";
            message1 = "ODDS MUST BE GREATER THAN ONE!";
            message2 = "INSERT ODDS!";
            message3 = "NO BETTING SYSTEM FOUND!";
            aboutMessage = "Bet Calculator Ti" + "\n\n" + "Version:  1.3" + "\n\n" + "Developer:  Sample Studio";
            helpMessage = "-ODDS:  Place events' odds in decimal format(e.g. 1.75)." + "\n\n" +
                    "-WON:  Select the events you predicted correctly." + "\n\n" + "-SYSTEM:  Select the system of your bet slip." + "\n\n" +
                    "-COLUMNS:  Insert the amount of money you want to bet on your system's columns." + "\n\n" +
                    "-CALCULATE:  Calculates the revenue and the cost of your bet slip." + "\n\n" +
                    "-RESET:  Clears all the fields across the board." + "\n\n" +
                    "-PLUS BUTTON:  Adds events." + "\n\n" + "-TRASH BIN BUTTON:  Removes events." + "\n\n" +
                    "-LOCK BUTTON:  Represents the banker.";
        } else {
            //Sets Greek values.
            prefs.edit().putString("Drawer Language", "Επιλέξτε Γλώσσα").commit();
            prefs.edit().putString("Drawer Currency", "Επιλέξτε Νόμισμα").commit();
            prefs.edit().putString("Drawer Help", "Βοήθεια").commit();
            prefs.edit().putString("Drawer Rate", "Βαθμολογήστε").commit();
            prefs.edit().putString("Drawer About", "Σχετικά").commit();
            prefs.edit().putString("Main Toolbar Title", "Αγώνες").commit();
            lang1.setText("ΑΠΟΔΟΣΕΙΣ");
            lang2.setText("ΕΠΙΤΥΧΙΕΣ");
            lang3.setText("ΣΥΣΤΗΜΑ");
            lang4.setText("ΥΠΟΛΟΓΙΣΜΟΣ");
            lang5.setText("ΚΑΘΑΡΙΣΜΟΣ");
            // Mirrors the English branch field for field. A label added to one branch must be
            // added to the other, or a Greek start keeps its English default.
            language = "GREEK";
            helpTitle = "ΒΟΗΘΕΙΑ";
            kerdos = "ΕΣΟΔΑ";
            kostos = "ΚΟΣΤΟΣ";
            systima = "ΣΥΣΤΗΜΑ";
            apotelesmata = "ΑΠΟΤΕΛΕΣΜΑΤΑ";
            standards = "Στάνταρ";
            standard = "Στάνταρ";
            kolwna = "Κολώνα";
            error = "ΣΦΑΛΜΑ";
            aboutTitle = "ΣΧΕΤΙΚΑ";
            message1 = "Η ΑΠΟΔΟΣΗ ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΜΕΓΑΛΥΤΕΡΗ ΤΗΣ ΜΟΝΑΔΑΣ!";
            message2 = "ΕΙΣΑΓΕΤΕ ΑΠΟΔΟΣΗ!";
            message3 = "ΔΕΝ ΒΡΕΘΗΚΕ ΣΥΣΤΗΜΑ!";
            aboutMessage = "Bet Calculator Ti" + "\n\n" + "Έκδοση:  1.3" + "\n\n" + "Προγραμματιστής:  Sample Studio";
            helpMessage = "-ΑΠΟΔΟΣΕΙΣ:  Τοποθετήστε τις αποδόσεις των αγώνων σε δεκαδική μορφή(π.χ. 1.75)." + "\n\n" +
                    "-ΕΠΙΤΥΧΙΕΣ:  Επιλέξτε τους αγώνες που προβλέψατε επιτυχώς." + "\n\n" +
                    "-ΣΥΣΤΗΜΑ:  Επιλέξτε το σύστημα του δελτίου σας." + "\n\n" +
                    "-ΣΤΗΛΕΣ:  Εισάγετε το ποσό που θέλετε να ποντάρετε στις στήλες του συστήματός σας." + "\n\n" +
                    "-ΥΠΟΛΟΓΙΣΜΟΣ:  Υπολογίζει τα έσοδα και το κόστος του δελτίου σας." + "\n\n" +
                    "-ΚΑΘΑΡΙΣΜΟΣ:  Καθαρίζει όλα τα πεδία του πίνακα." + "\n\n" +
                    "-ΚΟΥΜΠΙ ΠΡΟΣΘΗΚΗΣ:  Προσθέτει αγώνες." + "\n\n" +
                    "-ΚΟΥΜΠΙ ΚΑΔΟΥ:  Αφαιρεί αγώνες." + "\n\n" +
                    "-ΚΟΥΜΠΙ ΚΛΕΙΔΑΡΙΑΣ:  Συμβολίζει το στάνταρ.";
        }
        // Attached only after the checkboxes were reset above, so those start-up resets run before
        // any focus listener exists.
        oddsRequestFocus();

        plus = (ImageButton) findViewById(R.id.add);
        // Only scales the button to 85% while pressed and back to full size on release. Returning
        // false leaves the touch unconsumed, so the button's ordinary click handling still runs.
        // addGame later swaps this listener for one that does nothing, and removeGame installs an
        // identical one again.
        plus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        plus.setScaleX(0.85f);
                        plus.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        plus.setScaleX(1.0f);
                        plus.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/

        minus1 = (ImageButton) findViewById(R.id.remove1);
        minus2 = (ImageButton) findViewById(R.id.remove2);
        // Each trash button from minus2 to minus15 gets the same shrink-on-press listener as plus.
        // Each one also returns false, so the click still reaches the button.
        minus2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus2.setScaleX(0.85f);
                        minus2.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus2.setScaleX(1.0f);
                        minus2.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus3 = (ImageButton) findViewById(R.id.remove3);
        minus3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus3.setScaleX(0.85f);
                        minus3.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus3.setScaleX(1.0f);
                        minus3.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus4 = (ImageButton) findViewById(R.id.remove4);
        minus4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus4.setScaleX(0.85f);
                        minus4.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus4.setScaleX(1.0f);
                        minus4.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus5 = (ImageButton) findViewById(R.id.remove5);
        minus5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus5.setScaleX(0.85f);
                        minus5.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus5.setScaleX(1.0f);
                        minus5.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus6 = (ImageButton) findViewById(R.id.remove6);
        minus6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus6.setScaleX(0.85f);
                        minus6.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus6.setScaleX(1.0f);
                        minus6.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus7 = (ImageButton) findViewById(R.id.remove7);
        minus7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus7.setScaleX(0.85f);
                        minus7.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus7.setScaleX(1.0f);
                        minus7.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus8 = (ImageButton) findViewById(R.id.remove8);
        minus8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus8.setScaleX(0.85f);
                        minus8.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus8.setScaleX(1.0f);
                        minus8.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus9 = (ImageButton) findViewById(R.id.remove9);
        minus9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus9.setScaleX(0.85f);
                        minus9.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus9.setScaleX(1.0f);
                        minus9.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus10 = (ImageButton) findViewById(R.id.remove10);
        minus10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus10.setScaleX(0.85f);
                        minus10.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus10.setScaleX(1.0f);
                        minus10.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus11 = (ImageButton) findViewById(R.id.remove11);
        minus11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus11.setScaleX(0.85f);
                        minus11.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus11.setScaleX(1.0f);
                        minus11.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus12 = (ImageButton) findViewById(R.id.remove12);
        minus12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus12.setScaleX(0.85f);
                        minus12.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus12.setScaleX(1.0f);
                        minus12.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus13 = (ImageButton) findViewById(R.id.remove13);
        minus13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus13.setScaleX(0.85f);
                        minus13.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus13.setScaleX(1.0f);
                        minus13.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus14 = (ImageButton) findViewById(R.id.remove14);
        minus14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus14.setScaleX(0.85f);
                        minus14.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus14.setScaleX(1.0f);
                        minus14.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/
        minus15 = (ImageButton) findViewById(R.id.remove15);
        minus15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        minus15.setScaleX(0.85f);
                        minus15.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        minus15.setScaleX(1.0f);
                        minus15.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        }); /*Press animation.*/

        //Checks if odds are below one and changes text color.
        odds1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    // Paints the field red while its text parses below 1.0 and black otherwise,
                    // including when it is empty: "0.5" turns red and "1.75" stays black. This
                    // only marks the value. Rejecting odds below one happens in
                    // systemActivitySwitch and calculateDialog.
                    if (odds1.length() > 0 && Double.parseDouble(odds1.getText().toString()) < 1.0) {
                        odds1.setTextColor(Color.RED);
                    } else {
                        odds1.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    // Text that Double.parseDouble rejects, such as a lone "." or "-", clears the
                    // whole field. Typing ".5" therefore loses the dot, while "1." parses as 1.0
                    // and stays. The cleared text re-enters this watcher with length 0 and takes
                    // the black branch.
                    odds1.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same colour and clear-on-bad-text watcher, repeated for each remaining odds field
        // with only the field reference changed.
        odds2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds2.length() > 0 && Double.parseDouble(odds2.getText().toString()) < 1.0) {
                        odds2.setTextColor(Color.RED);
                    } else {
                        odds2.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds2.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds3.length() > 0 && Double.parseDouble(odds3.getText().toString()) < 1.0) {
                        odds3.setTextColor(Color.RED);
                    } else {
                        odds3.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds3.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds4.length() > 0 && Double.parseDouble(odds4.getText().toString()) < 1.0) {
                        odds4.setTextColor(Color.RED);
                    } else {
                        odds4.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds4.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds5.length() > 0 && Double.parseDouble(odds5.getText().toString()) < 1.0) {
                        odds5.setTextColor(Color.RED);
                    } else {
                        odds5.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds5.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds6.length() > 0 && Double.parseDouble(odds6.getText().toString()) < 1.0) {
                        odds6.setTextColor(Color.RED);
                    } else {
                        odds6.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds6.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds7.length() > 0 && Double.parseDouble(odds7.getText().toString()) < 1.0) {
                        odds7.setTextColor(Color.RED);
                    } else {
                        odds7.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds7.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds8.length() > 0 && Double.parseDouble(odds8.getText().toString()) < 1.0) {
                        odds8.setTextColor(Color.RED);
                    } else {
                        odds8.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds8.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds9.length() > 0 && Double.parseDouble(odds9.getText().toString()) < 1.0) {
                        odds9.setTextColor(Color.RED);
                    } else {
                        odds9.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds9.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds10.length() > 0 && Double.parseDouble(odds10.getText().toString()) < 1.0) {
                        odds10.setTextColor(Color.RED);
                    } else {
                        odds10.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds10.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds11.length() > 0 && Double.parseDouble(odds11.getText().toString()) < 1.0) {
                        odds11.setTextColor(Color.RED);
                    } else {
                        odds11.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds11.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds12.length() > 0 && Double.parseDouble(odds12.getText().toString()) < 1.0) {
                        odds12.setTextColor(Color.RED);
                    } else {
                        odds12.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds12.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds13.length() > 0 && Double.parseDouble(odds13.getText().toString()) < 1.0) {
                        odds13.setTextColor(Color.RED);
                    } else {
                        odds13.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds13.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds14.length() > 0 && Double.parseDouble(odds14.getText().toString()) < 1.0) {
                        odds14.setTextColor(Color.RED);
                    } else {
                        odds14.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds14.setText(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        odds15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    if (odds15.length() > 0 && Double.parseDouble(odds15.getText().toString()) < 1.0) {
                        odds15.setTextColor(Color.RED);
                    } else {
                        odds15.setTextColor(Color.BLACK);
                    }

                } catch (NumberFormatException e) {
                    odds15.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Starts once at the app's first run.
        boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("firstrun", true);

        // The flag lives in its own "PREFERENCE" file and defaults to true, so the dialog shows
        // only when that file has no entry yet, as on a fresh install.
        if (firstrun) {

            setupPreferences();  //Shows the preferences dialog at first run.

            // Written right after the dialog is shown, not when the user picks anything. The
            // dialog therefore appears once per install even if it is closed without a choice,
            // leaving the defaults in place.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putBoolean("firstrun", false)
                    .commit();

        }

        addStandardListener(); /*Activates the lock Buttons(Standards).*/
    }

    /**
     * Gives this window a 150 ms fade as its exit transition, which applies when
     * animationTransition starts SystemActivity with scene-transition options. Below API 21 the
     * method returns early and sets nothing.
     */
    public void setupWindowAnimations() {

        // Exit transitions are only available from Android 5.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Fade fade = new Fade();
        fade.setDuration(150);
        getWindow().setExitTransition(fade);
    }

    /**
     * Clears the board's values but not its shape. Rows revealed with the plus button stay
     * visible, and systemData and wagerData keep the last system for the next calculation.
     * Clearing each field runs its watcher, which resets the text colour to black.
     */
    public void resetMain(View v) {  //Resets input fields.

        //Nullifies the content of the TextInputs.
        odds1.setText(null);
        odds2.setText(null);
        odds3.setText(null);
        odds4.setText(null);
        odds5.setText(null);
        odds6.setText(null);
        odds7.setText(null);
        odds8.setText(null);
        odds9.setText(null);
        odds10.setText(null);
        odds11.setText(null);
        odds12.setText(null);
        odds13.setText(null);
        odds14.setText(null);
        odds15.setText(null);

        //Unchecks the checkboxes.
        won1.setChecked(false, false);
        won2.setChecked(false, false);
        won3.setChecked(false, false);
        won4.setChecked(false, false);
        won5.setChecked(false, false);
        won6.setChecked(false, false);
        won7.setChecked(false, false);
        won8.setChecked(false, false);
        won9.setChecked(false, false);
        won10.setChecked(false, false);
        won11.setChecked(false, false);
        won12.setChecked(false, false);
        won13.setChecked(false, false);
        won14.setChecked(false, false);
        won15.setChecked(false, false);

        //Unlocks standards.
        standard1.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        // The image and the flag are reset together so the lock picture and booleanStandard n
        // cannot disagree; calculate reads only the flags.
        booleanStandard1 = false;
        standard2.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard2 = false;
        standard3.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard3 = false;
        standard4.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard4 = false;
        standard5.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard5 = false;
        standard6.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard6 = false;
        standard7.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard7 = false;
        standard8.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard8 = false;
        standard9.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard9 = false;
        standard10.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard10 = false;
        standard11.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard11 = false;
        standard12.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard12 = false;
        standard13.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard13 = false;
        standard14.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard14 = false;
        standard15.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
        booleanStandard15 = false;

        scrollView.fullScroll(ScrollView.FOCUS_UP); /*Scrolls the screen up.*/
        odds1.requestFocus(); /*Focuses the first field.*/
        hideKeyboard(v); /*Closes the keyboard.*/

    } /*Reset Method*/

    /**
     * Unlocks banker i for i from 1 to 15; any other value matches no branch and changes nothing.
     * removeGame calls it so a hidden row does not stay locked.
     */
    public void removeStandard(int i) {

        if (i == 1) {
            standard1.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard1 = false;
        }
        if (i == 2) {
            standard2.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard2 = false;
        }
        if (i == 3) {
            standard3.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard3 = false;
        }
        if (i == 4) {
            standard4.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard4 = false;
        }
        if (i == 5) {
            standard5.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard5 = false;
        }
        if (i == 6) {
            standard6.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard6 = false;
        }
        if (i == 7) {
            standard7.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard7 = false;
        }
        if (i == 8) {
            standard8.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard8 = false;
        }
        if (i == 9) {
            standard9.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard9 = false;
        }
        if (i == 10) {
            standard10.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard10 = false;
        }
        if (i == 11) {
            standard11.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard11 = false;
        }
        if (i == 12) {
            standard12.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard12 = false;
        }
        if (i == 13) {
            standard13.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard13 = false;
        }
        if (i == 14) {
            standard14.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard14 = false;
        }
        if (i == 15) {
            standard15.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            booleanStandard15 = false;
        }
    }

    /**
     * Uses the window token of whichever view triggered the action, so any attached view of this
     * screen will do; 0 passes no extra hide flags.
     */
    public void hideKeyboard(View v) {  //Hides the keyboard.

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    } /*Hides keyboard.*/

    /**
     * Runs the input checks and the preparation steps before opening SystemActivity. The checks
     * run in order and the first match wins. All fields empty, or any won box on an empty field,
     * shows the missing-odds message. Any filled field whose value is not at least 1.0 shows the
     * invalid-odds message.
     */
    public void systemActivitySwitch(View v) {

        try {

            if (odds1.getText().length() == 0 && odds2.getText().length() == 0 && odds3.getText().length() == 0 && odds4.getText().length() == 0 && /*Empty odds check.*/
                    odds5.getText().length() == 0 && odds6.getText().length() == 0 && odds7.getText().length() == 0 && odds8.getText().length() == 0 && odds9.getText().length() == 0 && odds10.getText().length() == 0 && odds11.getText().length() == 0 && odds12.getText().length() == 0 && odds13.getText().length() == 0 && odds14.getText().length() == 0 && odds15.getText().length() == 0) {

                hideKeyboard(v);
                emptyOddsDialog();  //Error message!

            } else if (won1.isChecked() && odds1.getText().length() == 0 || won2.isChecked() && odds2.getText().length() == 0 || won3.isChecked() && odds3.getText().length() == 0 ||
                    won4.isChecked() && odds4.getText().length() == 0 || won5.isChecked() && odds5.getText().length() == 0 ||
                    won6.isChecked() && odds6.getText().length() == 0 || won7.isChecked() && odds7.getText().length() == 0 || won8.isChecked() && odds8.getText().length() == 0 || won9.isChecked() && odds9.getText().length() == 0 || won10.isChecked() && odds10.getText().length() == 0 || won11.isChecked() && odds11.getText().length() == 0 || won12.isChecked() && odds12.getText().length() == 0 || won13.isChecked() && odds13.getText().length() == 0 || won14.isChecked() && odds14.getText().length() == 0 || won15.isChecked() && odds15.getText().length() == 0) {

                // Reached when a row is marked won but its odds field is empty. Since && binds
                // tighter than ||, each pair reads as wonN checked and oddsN empty.
                hideKeyboard(v);
                emptyOddsDialog();  //Error message!

            } else if (odds1.getText().length() != 0 && !(Double.parseDouble(odds1.getText().toString()) >= 1.0) || odds2.getText().length() != 0 && !(Double.parseDouble(odds2.getText().toString()) >= 1.0) ||
                    odds3.getText().length() != 0 && !(Double.parseDouble(odds3.getText().toString()) >= 1.0) || odds4.getText().length() != 0 && !(Double.parseDouble(odds4.getText().toString()) >= 1.0) /*Invalid odds check.*/
                    || odds5.getText().length() != 0 && !(Double.parseDouble(odds5.getText().toString()) >= 1.0) || odds6.getText().length() != 0 && !(Double.parseDouble(odds6.getText().toString()) >= 1.0) ||
                    odds7.getText().length() != 0 && !(Double.parseDouble(odds7.getText().toString()) >= 1.0) || odds8.getText().length() != 0 && !(Double.parseDouble(odds8.getText().toString()) >= 1.0) ||
                    odds9.getText().length() != 0 && !(Double.parseDouble(odds9.getText().toString()) >= 1.0) || odds10.getText().length() != 0 && !(Double.parseDouble(odds10.getText().toString()) >= 1.0)
                    || odds11.getText().length() != 0 && !(Double.parseDouble(odds11.getText().toString()) >= 1.0) || odds12.getText().length() != 0 && !(Double.parseDouble(odds12.getText().toString()) >= 1.0)
                    || odds13.getText().length() != 0 && !(Double.parseDouble(odds13.getText().toString()) >= 1.0) || odds14.getText().length() != 0 && !(Double.parseDouble(odds14.getText().toString()) >= 1.0)
                    || odds15.getText().length() != 0 && !(Double.parseDouble(odds15.getText().toString()) >= 1.0)) {

                // Written as !(x >= 1.0) rather than x < 1.0, so a field holding "NaN", which
                // parseDouble accepts, also counts as invalid. The length test in front keeps
                // empty fields away from parseDouble.
                hideKeyboard(v);
                invalidOddsDialog();  //Error message!

            } else {

                hideKeyboard(v);
                // calculate must run before synoloAgwnwn, because synoloAgwnwn reads
                // standardKerdosList, which calculate rebuilds from the current banker flags. The
                // totals calculate also produces here are not shown.
                calculate();  //Calls calculate method(bottom).
                synoloAgwnwn();  //Calls Synolo Agwnwn method(bottom).

                Intent i = new Intent(this, SystemActivity.class);
                // Request code 1 is the only code onActivityResult acts on, so the returned system
                // string is parsed only for launches made from here.
                animationTransition(i, 1);

            }

        } catch (Exception e) {

            // Any exception from the checks or from calculate ends here and shows the missing-odds
            // message. That includes a NumberFormatException from a locked row with an empty
            // field.
            hideKeyboard(v);
            emptyOddsDialog();  //Error message!

        }

    } /*Moves to System Activity*/

    /**
     * Builds the transition pairs with TransitionHelper, turns them into scene-transition options
     * and starts the Intent for a result. The started activity's answer comes back through
     * onActivityResult with the same requestCode.
     */
    void animationTransition(Intent i, int requestCode) {
        final Pair[] pairs = TransitionHelper.createSafeTransitionParticipants(this, true);
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs);
        startActivityForResult(i, requestCode, transitionActivityOptions.toBundle());
    } /*Sets up activity transition.*/

    /**
     * Acts only on request code 1 with a non-null Intent; otherwise systemData and wagerData keep
     * their previous values. Both lists come from the one "Data" extra. Integer tokens become
     * sizes and decimal tokens become stakes, each kept in string order, so entry m of each list
     * describes the same system size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null) {
            rawData = data.getStringExtra("Data");
            systemData = getIntegerList(getStringListSystems(rawData));
            wagerData = getDoubleList(getStringListWagers(rawData));
        }

    } /*Activity Result Method*/ /*Data Transfer:  From SystemActivity to MainActivity.*/

    /**
     * Recomputes everything from the current fields, flags, systemData and wagerData, and replaces
     * oddsList, standardKerdosList, sumKerdos and sumKostos. A won or locked row whose field is
     * empty or unparsable makes Double.parseDouble throw. Nothing here catches it, so the
     * exception reaches the caller.
     */
    public void calculate() {

        List<Double> kerdosList = new ArrayList<>();
        standardKerdosList = new ArrayList<>();

        // A locked row never enters kerdosList, even when won, because its odds apply to every
        // column through standardKerdos instead. A row that is neither won nor locked adds nothing
        // to revenue.
        if (won1.isChecked() && !booleanStandard1) {
            kerdosList.add(Double.parseDouble(odds1.getText().toString()));
        } else if (booleanStandard1) {
            standardKerdosList.add(Double.parseDouble(odds1.getText().toString()));
        }
        if (won2.isChecked() && !booleanStandard2) {
            kerdosList.add(Double.parseDouble(odds2.getText().toString()));
        } else if (booleanStandard2) {
            standardKerdosList.add(Double.parseDouble(odds2.getText().toString()));
        }
        if (won3.isChecked() && !booleanStandard3) {
            kerdosList.add(Double.parseDouble(odds3.getText().toString()));
        } else if (booleanStandard3) {
            standardKerdosList.add(Double.parseDouble(odds3.getText().toString()));
        }
        if (won4.isChecked() && !booleanStandard4) {
            kerdosList.add(Double.parseDouble(odds4.getText().toString()));
        } else if (booleanStandard4) {
            standardKerdosList.add(Double.parseDouble(odds4.getText().toString()));
        }
        if (won5.isChecked() && !booleanStandard5) {
            kerdosList.add(Double.parseDouble(odds5.getText().toString()));
        } else if (booleanStandard5) {
            standardKerdosList.add(Double.parseDouble(odds5.getText().toString()));
        }
        if (won6.isChecked() && !booleanStandard6) {
            kerdosList.add(Double.parseDouble(odds6.getText().toString()));
        } else if (booleanStandard6) {
            standardKerdosList.add(Double.parseDouble(odds6.getText().toString()));
        }
        if (won7.isChecked() && !booleanStandard7) {
            kerdosList.add(Double.parseDouble(odds7.getText().toString()));
        } else if (booleanStandard7) {
            standardKerdosList.add(Double.parseDouble(odds7.getText().toString()));
        }
        if (won8.isChecked() && !booleanStandard8) {
            kerdosList.add(Double.parseDouble(odds8.getText().toString()));
        } else if (booleanStandard8) {
            standardKerdosList.add(Double.parseDouble(odds8.getText().toString()));
        }
        if (won9.isChecked() && !booleanStandard9) {
            kerdosList.add(Double.parseDouble(odds9.getText().toString()));
        } else if (booleanStandard9) {
            standardKerdosList.add(Double.parseDouble(odds9.getText().toString()));
        }
        if (won10.isChecked() && !booleanStandard10) {
            kerdosList.add(Double.parseDouble(odds10.getText().toString()));
        } else if (booleanStandard10) {
            standardKerdosList.add(Double.parseDouble(odds10.getText().toString()));
        }
        if (won11.isChecked() && !booleanStandard11) {
            kerdosList.add(Double.parseDouble(odds11.getText().toString()));
        } else if (booleanStandard11) {
            standardKerdosList.add(Double.parseDouble(odds11.getText().toString()));
        }
        if (won12.isChecked() && !booleanStandard12) {
            kerdosList.add(Double.parseDouble(odds12.getText().toString()));
        } else if (booleanStandard12) {
            standardKerdosList.add(Double.parseDouble(odds12.getText().toString()));
        }
        if (won13.isChecked() && !booleanStandard13) {
            kerdosList.add(Double.parseDouble(odds13.getText().toString()));
        } else if (booleanStandard13) {
            standardKerdosList.add(Double.parseDouble(odds13.getText().toString()));
        }
        if (won14.isChecked() && !booleanStandard14) {
            kerdosList.add(Double.parseDouble(odds14.getText().toString()));
        } else if (booleanStandard14) {
            standardKerdosList.add(Double.parseDouble(odds14.getText().toString()));
        }
        if (won15.isChecked() && !booleanStandard15) {
            kerdosList.add(Double.parseDouble(odds15.getText().toString()));
        } else if (booleanStandard15) {
            standardKerdosList.add(Double.parseDouble(odds15.getText().toString()));
        }

        // A fresh list on every call, so its size is the number of filled rows with odds of at
        // least 1, bankers included. Rows hidden by removeGame were emptied there and drop out.
        oddsList = new ArrayList<>();
        if (odds1.getText().length() != 0 && !(Double.parseDouble(odds1.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds1.getText().toString()));
        }
        if (odds2.getText().length() != 0 && !(Double.parseDouble(odds2.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds2.getText().toString()));
        }
        if (odds3.getText().length() != 0 && !(Double.parseDouble(odds3.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds3.getText().toString()));
        }
        if (odds4.getText().length() != 0 && !(Double.parseDouble(odds4.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds4.getText().toString()));
        }
        if (odds5.getText().length() != 0 && !(Double.parseDouble(odds5.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds5.getText().toString()));
        }
        if (odds6.getText().length() != 0 && !(Double.parseDouble(odds6.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds6.getText().toString()));
        }
        if (odds7.getText().length() != 0 && !(Double.parseDouble(odds7.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds7.getText().toString()));
        }
        if (odds8.getText().length() != 0 && !(Double.parseDouble(odds8.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds8.getText().toString()));
        }
        if (odds9.getText().length() != 0 && !(Double.parseDouble(odds9.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds9.getText().toString()));
        }
        if (odds10.getText().length() != 0 && !(Double.parseDouble(odds10.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds10.getText().toString()));
        }
        if (odds11.getText().length() != 0 && !(Double.parseDouble(odds11.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds11.getText().toString()));
        }
        if (odds12.getText().length() != 0 && !(Double.parseDouble(odds12.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds12.getText().toString()));
        }
        if (odds13.getText().length() != 0 && !(Double.parseDouble(odds13.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds13.getText().toString()));
        }
        if (odds14.getText().length() != 0 && !(Double.parseDouble(odds14.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds14.getText().toString()));
        }
        if (odds15.getText().length() != 0 && !(Double.parseDouble(odds15.getText().toString()) < 1)) {
            oddsList.add(Double.parseDouble(odds15.getText().toString()));
        }

        // The cost side uses one 1.0 per non-banker event, so each column costs just its stake. At
        // least one entry is kept, so a slip of bankers only still counts one column. Five filled
        // rows with two bankers give three 1.0 entries.
        List<Double> kostosList = new ArrayList<>();
        int size = oddsList.size() - standardKerdosList.size();
        if (size < 1) {
            size = 1;
        }
        for (int i = 0; i < size; i++) {
            kostosList.add(1.0);
        }

        // standardKerdos is the product of the banker odds. When every filled row is locked, the
        // last banker's odds move into kerdosList instead and the rest multiply. Bankers 1.5 and
        // 2.0 with system [1] and stake 1.0 give standardKerdos 1.5, kerdosList [2.0] and revenue
        // 2.0 x 1.5 x 1.0 = 3.0. With no filled rows both sizes are 0 and get(-1) throws, which
        // the callers catch.
        double standardKerdos = 1.0;
        int i;
        if (standardKerdosList.size() == oddsList.size()) {
            for (i = 0; i < (standardKerdosList.size() - 1); i++) {
                standardKerdos *= standardKerdosList.get(i);
            }
            // In this case kerdosList holds just this one entry. Only a system size of 1 then
            // produces a revenue column; sizes of 2 or more add nothing.
            kerdosList.add(standardKerdosList.get(standardKerdosList.size() - 1));
        } else {
            for (i = 0; i < (standardKerdosList.size()); i++) {
                standardKerdos *= standardKerdosList.get(i);
            }
        }

        // Both totals are fields, so they are reset here; otherwise each call would add onto the
        // previous slip's totals.
        sumKerdos = 0.0;
        sumKostos = 0.0;
        int kerdosListSize = kerdosList.size();
        int kostosListSize = kostosList.size();
        // Math.pow returns a double that is cast to int. Each list has at most fifteen entries, so
        // the largest mask count is 2^15 = 32768, well inside int.
        int finalValueKerdos = (int) Math.pow(2, kerdosListSize);
        int finalValueKostos = (int) Math.pow(2, kostosListSize);

        // Every mask whose number of set bits equals a chosen size multiplies the selected odds
        // into one column. Take won odds [2.0, 1.5, 3.0], no bankers, system [2] and stake 1.0.
        // Masks 3, 5 and 6 have two bits and give 1.5x3.0, 2.0x3.0 and 2.0x1.5, so sumKerdos = 4.5
        // + 6.0 + 3.0 = 13.5.
        for (i = 0; i < finalValueKerdos; i++) {
            for (int m = 0; m < systemData.size(); m++) {

                if (Integer.bitCount(i) == systemData.get(m)) { //How many times 1 exists inside an integer.
                    String bValueKerdos = Integer.toBinaryString(i);
                    int bValueSizeKerdos = bValueKerdos.length();
                    // toBinaryString drops leading zeros, so the string is left-padded to the list
                    // length. Character j then maps to list index j, with the leftmost character
                    // as index 0: mask 3 over three entries becomes "011" and selects indices 1
                    // and 2.
                    for (int k = 0; k < kerdosListSize - bValueSizeKerdos; k++)
                        bValueKerdos = "0" + bValueKerdos;

                    double productKerdos = 1.0;
                    for (int j = 0; j < kerdosListSize; j++)
                        if (bValueKerdos.charAt(j) == '1')
                            productKerdos *= kerdosList.get(j);

                    // Each matching column adds its product times the banker product times the
                    // stake paired with that size. With won odds [2.0, 1.5], one banker at 1.8,
                    // system [1] and stake 2.0, this gives (2.0 + 1.5) x 1.8 x 2.0 = 12.6.
                    // wagerData must hold an index for every index of systemData, or get(m)
                    // throws.
                    sumKerdos += productKerdos * standardKerdos * wagerData.get(m);
                }
            }
        }

        // Every kostosList entry is 1.0, so each product is 1 and this loop counts columns: C(n,
        // k) times the stake for each chosen size k. Four non-banker events with system [2, 3] and
        // stakes [1.0, 0.5] give 6 x 1.0 + 4 x 0.5 = 8.0.
        for (i = 0; i < finalValueKostos; i++) {
            for (int m = 0; m < systemData.size(); m++) {

                if (Integer.bitCount(i) == systemData.get(m)) { //How many times 1 exists inside an integer.
                    String bValueKostos = Integer.toBinaryString(i);
                    int bValueSizeKostos = bValueKostos.length();
                    for (int k = 0; k < kostosListSize - bValueSizeKostos; k++)
                        bValueKostos = "0" + bValueKostos;

                    double productKostos = 1.0;
                    for (int j = 0; j < kostosListSize; j++)
                        if (bValueKostos.charAt(j) == '1')
                            productKostos *= kostosList.get(j);

                    sumKostos += wagerData.get(m) * productKostos;
                }
            }
        }

    } /*Calculate Method*/

    /**
     * Validates the odds and runs calculate. If a system fitting the events has been chosen, it
     * builds the results text, stores it under "Results" in "Data" and shows it. There is no
     * separate won-but-empty check here: such a row makes calculate throw and lands in the catch
     * with the missing-odds message.
     */
    public void calculateDialog(View v) {  //Calculates and shows the results.

        try {

            // The same !(x >= 1.0) test as in systemActivitySwitch. Any filled field below one, or
            // reading NaN, shows the invalid-odds message before anything is calculated.
            if (odds1.getText().length() != 0 && !(Double.parseDouble(odds1.getText().toString()) >= 1.0) || odds2.getText().length() != 0 && !(Double.parseDouble(odds2.getText().toString()) >= 1.0) ||
                    odds3.getText().length() != 0 && !(Double.parseDouble(odds3.getText().toString()) >= 1.0) || odds4.getText().length() != 0 && !(Double.parseDouble(odds4.getText().toString()) >= 1.0) || /*Invalid odds check.*/
                    odds5.getText().length() != 0 && !(Double.parseDouble(odds5.getText().toString()) >= 1.0) || odds6.getText().length() != 0 && !(Double.parseDouble(odds6.getText().toString()) >= 1.0) ||
                    odds7.getText().length() != 0 && !(Double.parseDouble(odds7.getText().toString()) >= 1.0) || odds8.getText().length() != 0 && !(Double.parseDouble(odds8.getText().toString()) >= 1.0) ||
                    odds9.getText().length() != 0 && !(Double.parseDouble(odds9.getText().toString()) >= 1.0) || odds10.getText().length() != 0 && !(Double.parseDouble(odds10.getText().toString()) >= 1.0)
                    || odds11.getText().length() != 0 && !(Double.parseDouble(odds11.getText().toString()) >= 1.0) || odds12.getText().length() != 0 && !(Double.parseDouble(odds12.getText().toString()) >= 1.0)
                    || odds13.getText().length() != 0 && !(Double.parseDouble(odds13.getText().toString()) >= 1.0) || odds14.getText().length() != 0 && !(Double.parseDouble(odds14.getText().toString()) >= 1.0)
                    || odds15.getText().length() != 0 && !(Double.parseDouble(odds15.getText().toString()) >= 1.0)) {

                hideKeyboard(v);
                invalidOddsDialog();  //Error message!

            } else {

                calculate();  //Calls above Calculate method.

                // Finds the smallest chosen size; for [3, 2, 4] it ends at 2. It stays 0 when
                // systemData is empty, a case the empty-system branch below handles first.
                int systemMin = 0;
                for (int i = 0; i < systemData.size(); i++) {
                    if (i == 0 || systemData.get(i) < systemMin) {
                        systemMin = systemData.get(i);
                    }
                }

                // One locked row left unmarked as won sets revenue to zero, since its odds went
                // into every column through standardKerdos. Cost is left as calculated.
                if ((booleanStandard1 && !won1.isChecked()) || (booleanStandard2 && !won2.isChecked()) || (booleanStandard3 && !won3.isChecked()) || (booleanStandard4 &&
                        !won4.isChecked()) || (booleanStandard5 && !won5.isChecked()) || (booleanStandard6 && !won6.isChecked()) || (booleanStandard7
                        && !won7.isChecked()) || (booleanStandard8 && !won8.isChecked()) || (booleanStandard9
                        && !won9.isChecked()) || (booleanStandard10 && !won10.isChecked()) || (booleanStandard11
                        && !won11.isChecked()) || (booleanStandard12 && !won12.isChecked()) || (booleanStandard13 && !won13.isChecked()) || (booleanStandard14 && !won14.isChecked()) || (booleanStandard15 && !won15.isChecked())) {

                    sumKerdos = 0.0;

                }

                if (oddsList.size() == 0) { //Checks if no arguments were choosen at all.

                    hideKeyboard(v);
                    emptyOddsDialog();  //Error message!

                } else if (systemData.isEmpty() && oddsList.size() > 0) { //Checks if no arguments were choosen in System Activity.

                    // No system sizes: SystemActivity returned "[][]", or it has not returned yet.
                    hideKeyboard(v);
                    emptySystemDialog();  //Error message.

                } else if (Math.max(1, oddsList.size() - standardKerdosList.size()) < systemMin) {

                    // There are fewer non-banker events (at least 1, as calculate counts them for
                    // the cost) than the smallest system size, so no column can be formed.
                    emptySystemDialog();  //Error message.

                } else {

                    // Stores "Synolo" and "Kolwna" from the standardKerdosList that calculate just
                    // rebuilt. The Kolwna value it writes is read right below to choose the layout
                    // of the results.
                    synoloAgwnwn();  //Calls Synolo Agwnwn method(bottom).

                    SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

                    // Kolwna is 1 only when synoloAgwnwn found bankers and fewer than two other
                    // filled rows; the system is then shown as the single-column label. Otherwise
                    // the wording follows the banker count: one banker uses the singular label,
                    // none adds no banker part, and two or more use the plural label.
                    if (prefs.getInt("Kolwna", 0) == 1) {
                        // Math.round(x * 100.0) / 100.0 keeps two decimals: 13.456 becomes 1345.6,
                        // rounds to 1346 and prints as 13.46, while a whole amount prints as 8.0.
                        // The "Symbol" value follows each total and is empty when no currency was
                        // ever chosen.
                        results = systima + ":  " + kolwna + "\n\n" + kerdos + ":  " + Math.round(sumKerdos * 100.0) / 100.0 +
                                prefs.getString("Symbol", "") + "\n\n" + kostos + ":  " + Math.round(sumKostos * 100.0) / 100.0
                                + prefs.getString("Symbol", ""); //Results Build
                    } else if (prefs.getInt("Kolwna", 0) == 0 && standardKerdosList.size() == 1) {
                        results = systima + ":  " + showSystem() + ", " + standardKerdosList.size() + " " + standard + "\n\n" + kerdos + ":  " + Math.round(sumKerdos * 100.0) / 100.0 +
                                prefs.getString("Symbol", "") + "\n\n" + kostos + ":  " + Math.round(sumKostos * 100.0) / 100.0
                                + prefs.getString("Symbol", ""); //Results Build
                    } else if (prefs.getInt("Kolwna", 0) == 0 && standardKerdosList.size() == 0) {
                        results = systima + ":  " + showSystem() + "\n\n" + kerdos + ":  " + Math.round(sumKerdos * 100.0) / 100.0 +
                                prefs.getString("Symbol", "") + "\n\n" + kostos + ":  " + Math.round(sumKostos * 100.0) / 100.0
                                + prefs.getString("Symbol", ""); //Results Build
                    } else {
                        results = systima + ":  " + showSystem() + ", " + standardKerdosList.size() + " " + standards + "\n\n" + kerdos + ":  " + Math.round(sumKerdos * 100.0) / 100.0 +
                                prefs.getString("Symbol", "") + "\n\n" + kostos + ":  " + Math.round(sumKostos * 100.0) / 100.0
                                + prefs.getString("Symbol", ""); //Results Build
                    }

                    // Written with a synchronous commit before the dialog opens, so the stored
                    // "Results" matches what is shown.
                    prefs.edit().putString("Results", results).commit(); //Stores the results.
                    hideKeyboard(v);
                    resultsDialog();  //Final step.

                } //End of System warning.

            }  //End of Odds warning.

        } catch (Exception e) {  //Exception Errors.

            // Catches exceptions from parsing and from calculate and reports them all as missing
            // odds. Examples are an empty won or locked field, a wagerData shorter than
            // systemData, or an entirely empty board, which makes calculate call get(-1).
            hideKeyboard(v);
            emptyOddsDialog();  //Error message!

        }

    } /*Final Calculate Method*/

    /**
     * Caps how many sizes are shown at the smallest of three values: the event count, the number
     * of chosen sizes, and the non-banker count (at least 1). Take systemData [2, 3, 4], five
     * filled rows and one banker: the caps are 5, 3 and 4, so three sizes are kept. Each is at
     * most 5, so the text is "[2-3-4]".
     */
    public String showSystem() {  //Builds the system text, e.g. [2-3].
        List<Integer> s = new ArrayList<>();
        int systemCount;
        systemCount = oddsList.size();
        if (systemData.size() < systemCount) {
            systemCount = systemData.size();
        }
        int noStandardSize;
        noStandardSize = oddsList.size() - standardKerdosList.size();

        if (noStandardSize < 1) {
            noStandardSize = 1;
        }

        int size = systemCount;
        if (noStandardSize < systemCount) {
            size = noStandardSize;
        }

        for (int i = 0; i <= (size - 1); i++) {
            // Sizes above the number of filled rows are left out of the text. Such sizes also add
            // no column in calculate, since no mask over fewer entries has that many set bits.
            if (systemData.get(i) <= oddsList.size()) {
                s.add(systemData.get(i));
            }
        }
        // List.toString gives "[2, 3, 4]", and replacing ", " with "-" gives the dashed form; an
        // empty selection prints as "[]".
        return s.toString().replace(", ", "-");
    }

    /**
     * Each lock button toggles its own flag and swaps the lock or unlock image to match. The flags
     * are read only by calculate and calculateDialog, so a toggle recalculates nothing by itself.
     */
    public void addStandardListener() {  //Standard Buttons.

        standard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard1) {
                    standard1.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard1 = true;
                } else {
                    standard1.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard1 = false;
                }
            }
        });

        standard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard2) {
                    standard2.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard2 = true;
                } else {
                    standard2.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard2 = false;
                }
            }
        });

        standard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard3) {
                    standard3.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard3 = true;
                } else {
                    standard3.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard3 = false;
                }
            }
        });

        standard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard4) {
                    standard4.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard4 = true;
                } else {
                    standard4.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard4 = false;
                }
            }
        });

        standard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard5) {
                    standard5.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard5 = true;
                } else {
                    standard5.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard5 = false;
                }
            }
        });

        standard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard6) {
                    standard6.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard6 = true;
                } else {
                    standard6.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard6 = false;
                }
            }
        });

        standard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard7) {
                    standard7.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard7 = true;
                } else {
                    standard7.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard7 = false;
                }
            }
        });

        standard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard8) {
                    standard8.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard8 = true;
                } else {
                    standard8.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard8 = false;
                }
            }
        });

        standard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard9) {
                    standard9.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard9 = true;
                } else {
                    standard9.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard9 = false;
                }
            }
        });

        standard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard10) {
                    standard10.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard10 = true;
                } else {
                    standard10.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard10 = false;
                }
            }
        });

        standard11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard11) {
                    standard11.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard11 = true;
                } else {
                    standard11.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard11 = false;
                }
            }
        });

        standard12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard12) {
                    standard12.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard12 = true;
                } else {
                    standard12.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard12 = false;
                }
            }
        });

        standard13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard13) {
                    standard13.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard13 = true;
                } else {
                    standard13.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard13 = false;
                }
            }
        });

        standard14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard14) {
                    standard14.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard14 = true;
                } else {
                    standard14.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard14 = false;
                }
            }
        });

        standard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!booleanStandard15) {
                    standard15.setImageDrawable(getResources().getDrawable(R.drawable.lock));
                    booleanStandard15 = true;
                } else {
                    standard15.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
                    booleanStandard15 = false;
                }
            }
        });

    } /*addStandardListener()*/

    /**
     * Maps a row number to its odds field. Any value other than 1 to 14, including 0 or 16, falls
     * through to odds15, and the other numbered getters share this fall-through.
     */
    public EditText getEditText(int i) {
        return i == 1 ? odds1 : i == 2 ? odds2 : i == 3 ? odds3 : i == 4 ? odds4 : i == 5 ? odds5 : i == 6 ? odds6 : i == 7 ? odds7 : i == 8 ? odds8 : i == 9 ? odds9 : i == 10 ? odds10 : i == 11 ? odds11 : i == 12 ? odds12 : i == 13 ? odds13 : i == 14 ? odds14 : odds15;
    }

    /**
     * Counts the filled, visible rows, subtracts the banker count from the latest calculate, and
     * stores the result as a string under "Synolo" in "Data". Five filled rows with two bankers
     * store "3" with Kolwna 0. Three rows with two bankers leave 1, which is stored as "1" with
     * Kolwna 1.
     */
    public void synoloAgwnwn() {  //Stores the number of events in SharedPreferences.

        int i;
        int synolo = 0;
        for (i = 1; i <= 15; i++) {
            // A row counts only when its field has text and the row is VISIBLE. Rows the trash
            // button hid are GONE and are skipped.
            if (getEditText(i).getText().length() > 0 && getTableRow(i).getVisibility() == View.VISIBLE)
                synolo++;
        }

        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Reset first so that a run without bankers, which never writes Kolwna below, clears a 1
        // left by an earlier run.
        editor.putInt("Kolwna", 0).commit(); //Initialize to Zero(0).

        if (standardKerdosList.size() > 0) {
            int synoloStandard = synolo - standardKerdosList.size();
            // Covers zero or one remaining row. A slip of bankers only, or bankers plus one other
            // row, is stored as a count of 1 and flagged as a single column.
            if (synoloStandard < 2) {
                synoloStandard = 1;
                editor.putString("Synolo", Integer.toString(synoloStandard)).commit();
                editor.putInt("Kolwna", 1).commit();
            } else {
                editor.putString("Synolo", Integer.toString(synoloStandard)).commit();
                editor.putInt("Kolwna", 0).commit();
            }
        } else {
            editor.putString("Synolo", Integer.toString(synolo)).commit();
        }

    } /*Synolo Agwnwn Method*/

    /**
     * Splits on whitespace, commas, brackets and every digits-dot-digits number, and keeps the
     * non-empty pieces, which are the integer sizes. "[2, 4][1.5, 3.0]" leaves "2" and "4", and
     * "[][]" leaves nothing, so systemData ends up empty.
     */
    public static List<String> getStringListSystems(String input) {  //Separates systems.
        ArrayList<String> tokens = new ArrayList<String>();

        for (String token : input.split("\\s|,|\\[|]|(\\d+\\.\\d+)")) {
            if (token != null && token.length() > 0) tokens.add(token);
        }

        return tokens;

    } /*Separates Systems.*/

    /**
     * Integer.parseInt throws NumberFormatException for any token that is not a plain integer, and
     * that exception reaches the caller.
     */
    public static List<Integer> getIntegerList(List<String> tokens) {  //Converts strings to integers.
        List<Integer> integers = new ArrayList<Integer>();

        for (String token : tokens) integers.add(Integer.parseInt(token));
        return integers;
    } /*Converts Strings to Integers*/

    public static List<String> getStringListWagers(String input) {  //Separates wagers.
        ArrayList<String> matches = new ArrayList<String>();

        // Only digits, a dot, then digits count as a stake. For "[2, 3][1.0, 0.5]" this yields
        // ["1.0", "0.5"]. A stake written without a decimal point would not match here and would
        // be read as a system size by getStringListSystems instead.
        Pattern pattern = Pattern.compile("\\d+\\.\\d+");
        Matcher matcher = pattern.matcher(input);

        // Matches are collected in the order they appear in the string. That order is what lines
        // stake m up with size m from getStringListSystems.
        while (matcher.find()) {
            matches.add(matcher.group());
        }

        return matches;
    } /*Separates Wagers*/

    /**
     * Each token already matched the digits-dot-digits pattern, so parseDouble accepts it; an
     * empty token list gives an empty result.
     */
    public static List<Double> getDoubleList(List<String> tokens) {  //Converts strings to double.
        List<Double> doubles = new ArrayList<Double>();

        for (String token : tokens) doubles.add(Double.parseDouble(token));
        return doubles;
    } /*Converts Strings to Doubles*/

    /**
     * Shows the text that calculateDialog built, under the current results title with the check
     * icon. results must be set before this is called.
     */
    public void resultsDialog() {  //Displays results from the calculate and systemButton methods.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(results); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.check));
        warningsDialog.setDialogTitle(apotelesmata); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    /**
     * Each dialog helper creates a new WarningsDialog per call with a language-dependent title and
     * message. A language switch therefore appears the next time any dialog opens.
     */
    public void invalidOddsDialog() {  //Displays errors coming from the calculate method.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(message1); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    /**
     * Shared by every missing-odds path, including both catch blocks, so it also appears for
     * failures that are not literally empty fields.
     */
    public void emptyOddsDialog() {  //Displays errors coming from the calculate method.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(message2); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    /**
     * Used both when no system has been returned and when the smallest chosen size exceeds the
     * number of non-banker events.
     */
    public void emptySystemDialog() {  //Displays errors coming from the calculate method.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(message3); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    public void invalidNumberFormatDialog() {  //Displays number format errors.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(message4); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    /**
     * Applies the small text appearance before showing, the only dialog helper here that does so.
     */
    public void helpDialog() {  //Displays the help section.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(helpMessage); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.help));
        warningsDialog.setDialogTitle(helpTitle); //Title
        warningsDialog.setTextAppearanceSmall();
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    public void aboutDialog() {  //Displays the about section.

        WarningsDialog warningsDialog = new WarningsDialog(this);
        warningsDialog.setMessage(aboutMessage); //Message
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.info));
        warningsDialog.setDialogTitle(aboutTitle); //Title
        warningsDialog.getWindow();
        warningsDialog.show();

    }

    /**
     * Shows the first-run dialog, then attaches listeners to its language and currency radio
     * groups. Each change applies at once with no confirm step: the choice is committed to "Data",
     * the on-screen labels and toolbar title change, and the drawer is refreshed.
     */
    public void setupPreferences() {  //Shows the preferences dialog (first run).

        PreferencesDialog preferencesDialog = new PreferencesDialog(MainActivity.this);
        preferencesDialog.getWindow();
        preferencesDialog.show();

        preferencesDialog.getPreferencesLanguageRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                // Only the English option is tested by id, so any other checked id takes the Greek
                // branch. Unlike the start-up block, the edits are batched into one commit, and
                // "Language" itself is stored here for the next onCreate to read.
                if (checkedId == R.id.preferences_agglika) {
                    editor.putString("Drawer Language", "Select Language");
                    editor.putString("Drawer Currency", "Select Currency");
                    editor.putString("Drawer Help", "Help");
                    editor.putString("Drawer Rate", "Rate");
                    editor.putString("Drawer About", "About");
                    editor.putString("Main Toolbar Title", "Events");
                    editor.putString("System Toolbar Title", "System");
                    editor.putString("Language", "ENGLISH");
                    lang1.setText("ODDS");
                    lang2.setText("WON");
                    lang3.setText("SYSTEM");
                    lang4.setText("CALCULATE");
                    lang5.setText("RESET");
                    language = "ENGLISH";
                    helpTitle = "HELP";
                    kerdos = "REVENUE";
                    kostos = "COST";
                    systima = "SYSTEM";
                    apotelesmata = "RESULTS";
                    standards = "Bankers";
                    standard = "Banker";
                    kolwna = "Single";
                    error = "ERROR";
                    aboutTitle = "ABOUT";
                    message1 = "ODDS MUST BE GREATER THAN ONE!";
                    message2 = "INSERT ODDS!";
                    message3 = "NO BETTING SYSTEM FOUND!";
                    aboutMessage = "Bet Calculator Ti" + "\n\n" + "Version:  1.3" + "\n\n" + "Developer:  Sample Studio";
                    helpMessage = "-ODDS:  Place events' odds in decimal format(e.g. 1.75)." + "\n\n" +
                            "-WON:  Select the events you predicted correctly." + "\n\n" + "-SYSTEM:  Select the system of your bet slip." + "\n\n" +
                            "-COLUMNS:  Insert the amount of money you want to bet on your system's columns." + "\n\n" +
                            "-CALCULATE:  Calculates the revenue and the cost of your bet slip." + "\n\n" +
                            "-RESET:  Clears all the fields across the board." + "\n\n" +
                            "-PLUS BUTTON:  Adds events." + "\n\n" + "-TRASH BIN BUTTON:  Removes events." + "\n\n" +
                            "-LOCK BUTTON:  Represents the banker.";
                    // Sets the toolbar title at once instead of waiting for the next start, which
                    // would read the stored title.
                    getSupportActionBar().setTitle("Events");
                } else {
                    editor.putString("Drawer Language", "Επιλέξτε Γλώσσα");
                    editor.putString("Drawer Currency", "Επιλέξτε Νόμισμα");
                    editor.putString("Drawer Help", "Βοήθεια");
                    editor.putString("Drawer Rate", "Βαθμολογήστε");
                    editor.putString("Drawer About", "Σχετικά");
                    editor.putString("Main Toolbar Title", "Αγώνες");
                    editor.putString("System Toolbar Title", "Σύστημα");
                    editor.putString("Language", "GREEK");
                    lang1.setText("ΑΠΟΔΟΣΕΙΣ");
                    lang2.setText("ΕΠΙΤΥΧΙΕΣ");
                    lang3.setText("ΣΥΣΤΗΜΑ");
                    lang4.setText("ΥΠΟΛΟΓΙΣΜΟΣ");
                    lang5.setText("ΚΑΘΑΡΙΣΜΟΣ");
                    language = "GREEK";
                    helpTitle = "ΒΟΗΘΕΙΑ";
                    kerdos = "ΕΣΟΔΑ";
                    kostos = "ΚΟΣΤΟΣ";
                    systima = "ΣΥΣΤΗΜΑ";
                    apotelesmata = "ΑΠΟΤΕΛΕΣΜΑΤΑ";
                    standards = "Στάνταρ";
                    standard = "Στάνταρ";
                    kolwna = "Κολώνα";
                    error = "ΣΦΑΛΜΑ";
                    aboutTitle = "\u03a3XETIKA";
                    aboutMessage = "Bet Calculator Ti" + "\n\n" + "Έκδοση:  1.3" + "\n\n" + "Προγραμματιστής:  Sample Studio";
                    message1 = "Η ΑΠΟΔΟΣΗ ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΜΕΓΑΛΥΤΕΡΗ ΤΗΣ ΜΟΝΑΔΑΣ!";
                    message2 = "ΕΙΣΑΓΕΤΕ ΑΠΟΔΟΣΗ!";
                    message3 = "ΔΕΝ ΒΡΕΘΗΚΕ ΣΥΣΤΗΜΑ!";
                    helpMessage = "-ΑΠΟΔΟΣΕΙΣ:  Τοποθετήστε τις αποδόσεις των αγώνων σε δεκαδική μορφή(π.χ. 1.75)." + "\n\n" +
                            "-ΕΠΙΤΥΧΙΕΣ:  Επιλέξτε τους αγώνες που προβλέψατε επιτυχώς." + "\n\n" +
                            "-ΣΥΣΤΗΜΑ:  Επιλέξτε το σύστημα του δελτίου σας." + "\n\n" +
                            "-ΣΤΗΛΕΣ:  Εισάγετε το ποσό που θέλετε να ποντάρετε στις στήλες του συστήματός σας." + "\n\n" +
                            "-ΥΠΟΛΟΓΙΣΜΟΣ:  Υπολογίζει τα έσοδα και το κόστος του δελτίου σας." + "\n\n" +
                            "-ΚΑΘΑΡΙΣΜΟΣ:  Καθαρίζει όλα τα πεδία του πίνακα." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΠΡΟΣΘΗΚΗΣ:  Προσθέτει αγώνες." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΚΑΔΟΥ:  Αφαιρεί αγώνες." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΚΛΕΙΔΑΡΙΑΣ:  Συμβολίζει το στάνταρ.";
                    getSupportActionBar().setTitle("Αγώνες");
                }

                editor.commit();

                // Runs after the commit, so the new drawer strings are already in "Data" when the
                // drawer is refreshed.
                mNavigationDrawerFragment.refreshDrawer();

            }

        });

        preferencesDialog.getPreferencesCurrencyRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                // Any id other than euro, dollar or sterling is stored as "OTHER" with the generic
                // currency sign. calculateDialog appends "Symbol" to both totals.
                if (checkedId == R.id.preferences_euro) {
                    editor.putString("Symbol", "\u20AC");
                    editor.putString("Currency", "EURO");
                } else if (checkedId == R.id.preferences_dollar) {
                    editor.putString("Symbol", "$");
                    editor.putString("Currency", "DOLLAR");
                } else if (checkedId == R.id.preferences_sterling) {
                    editor.putString("Symbol", "\u00A3");
                    editor.putString("Currency", "STERLING");
                } else {
                    editor.putString("Symbol", "\u00A4");
                    editor.putString("Currency", "OTHER");
                }

                editor.commit();

            }

        });
    } /*Language and currency selection from the preferences dialog.*/

    /**
     * Performs the same steps as the language listener in setupPreferences, but for the drawer's
     * language dialog, whose English option has its own id. This method does not dismiss the
     * dialog after a choice.
     */
    public void selectLanguage() {  //Displays selectLanguage values.

        LanguageDialog languageDialog = new LanguageDialog(this);
        languageDialog.getWindow();
        languageDialog.show();

        languageDialog.getLanguageRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                // Any id other than the English one falls to the Greek branch; the edits go out in
                // the single commit below, followed by a drawer refresh.
                if (checkedId == R.id.agglika) {
                    editor.putString("Drawer Language", "Select Language");
                    editor.putString("Drawer Currency", "Select Currency");
                    editor.putString("Drawer Help", "Help");
                    editor.putString("Drawer Rate", "Rate");
                    editor.putString("Drawer About", "About");
                    editor.putString("Main Toolbar Title", "Events");
                    editor.putString("System Toolbar Title", "System");
                    editor.putString("Language", "ENGLISH");
                    lang1.setText("ODDS");
                    lang2.setText("WON");
                    lang3.setText("SYSTEM");
                    lang4.setText("CALCULATE");
                    lang5.setText("RESET");
                    language = "ENGLISH";
                    helpTitle = "HELP";
                    kerdos = "REVENUE";
                    kostos = "COST";
                    systima = "SYSTEM";
                    apotelesmata = "RESULTS";
                    standards = "Bankers";
                    standard = "Banker";
                    kolwna = "Single";
                    error = "ERROR";
                    aboutTitle = "ABOUT";
                    message1 = "EVENT'S ODDS CANNOT BE LESS THAN ONE!";
                    message2 = "EVENT'S ODDS MISSING!";
                    message3 = "NO BETTING SYSTEM FOUND!";
                    aboutMessage = "Bet Calculator Ti" + "\n\n" + "Version:  1.3" + "\n\n" + "Developer:  Sample Studio";
                    helpMessage = "-ODDS:  Place events' odds in decimal format(e.g. 1.75)." + "\n\n" +
                            "-WON:  Select the events you predicted correctly." + "\n\n" + "-SYSTEM:  Select the system of your bet slip." + "\n\n" +
                            "-COLUMNS:  Insert the amount of money you want to bet on your system's columns." + "\n\n" +
                            "-CALCULATE:  Calculates the revenue and the cost of your bet slip." + "\n\n" +
                            "-RESET:  Clears all the fields across the board." + "\n\n" +
                            "-PLUS BUTTON:  Adds events." + "\n\n" + "-TRASH BIN BUTTON:  Removes events." + "\n\n" +
                            "-LOCK BUTTON:  Represents the banker.";
                    getSupportActionBar().setTitle("Events");
                } else {
                    editor.putString("Drawer Language", "Επιλέξτε Γλώσσα");
                    editor.putString("Drawer Currency", "Επιλέξτε Νόμισμα");
                    editor.putString("Drawer Help", "Βοήθεια");
                    editor.putString("Drawer Rate", "Βαθμολογήστε");
                    editor.putString("Drawer About", "Σχετικά");
                    editor.putString("Main Toolbar Title", "Αγώνες");
                    editor.putString("System Toolbar Title", "Σύστημα");
                    editor.putString("Language", "GREEK");
                    lang1.setText("ΑΠΟΔΟΣΕΙΣ");
                    lang2.setText("ΕΠΙΤΥΧΙΕΣ");
                    lang3.setText("ΣΥΣΤΗΜΑ");
                    lang4.setText("ΥΠΟΛΟΓΙΣΜΟΣ");
                    lang5.setText("ΚΑΘΑΡΙΣΜΟΣ");
                    language = "GREEK";
                    helpTitle = "ΒΟΗΘΕΙΑ";
                    kerdos = "ΕΣΟΔΑ";
                    kostos = "ΚΟΣΤΟΣ";
                    systima = "ΣΥΣΤΗΜΑ";
                    standards = "Στάνταρ";
                    standard = "Στάνταρ";
                    kolwna = "Κολώνα";
                    apotelesmata = "ΑΠΟΤΕΛΕΣΜΑΤΑ";
                    error = "ΣΦΑΛΜΑ";
                    aboutTitle = "\u03a3XETIKA";
                    aboutMessage = "Bet Calculator Ti" + "\n\n" + "Έκδοση:  1.3" + "\n\n" + "Προγραμματιστής:  Sample Studio";
                    message1 = "Η ΑΠΟΔΟΣΗ ΑΓΩΝΑ ΔΕΝ ΜΠΟΡΕΙ ΝΑ ΕΙΝΑΙ ΜΙΚΡΟΤΕΡΗ ΤΗΣ ΜΟΝΑΔΑΣ!";
                    message2 = "ΛΕΙΠΕΙ ΑΠΟΔΟΣΗ ΑΓΩΝΑ!";
                    message3 = "ΔΕΝ ΒΡΕΘΗΚΕ ΣΥΣΤΗΜΑ!";
                    helpMessage = "-ΑΠΟΔΟΣΕΙΣ:  Τοποθετήστε τις αποδόσεις των αγώνων σε δεκαδική μορφή(π.χ. 1.75)." + "\n\n" +
                            "-ΕΠΙΤΥΧΙΕΣ:  Επιλέξτε τους αγώνες που προβλέψατε επιτυχώς." + "\n\n" +
                            "-ΣΥΣΤΗΜΑ:  Επιλέξτε το σύστημα του δελτίου σας." + "\n\n" +
                            "-ΣΤΗΛΕΣ:  Εισάγετε το ποσό που θέλετε να ποντάρετε στις στήλες του συστήματός σας." + "\n\n" +
                            "-ΥΠΟΛΟΓΙΣΜΟΣ:  Υπολογίζει τα έσοδα και το κόστος του δελτίου σας." + "\n\n" +
                            "-ΚΑΘΑΡΙΣΜΟΣ:  Καθαρίζει όλα τα πεδία του πίνακα." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΠΡΟΣΘΗΚΗΣ:  Προσθέτει αγώνες." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΚΑΔΟΥ:  Αφαιρεί αγώνες." + "\n\n" +
                            "-ΚΟΥΜΠΙ ΚΛΕΙΔΑΡΙΑΣ:  Συμβολίζει το στάνταρ.";
                    getSupportActionBar().setTitle("Αγώνες");
                }

                editor.commit();

                mNavigationDrawerFragment.refreshDrawer();

            }

        });

    }

    /**
     * Currency counterpart of selectLanguage, with the same fall-through to "OTHER" for any id it
     * does not list.
     */
    public void selectCurrency() {  //Displays selectCurrency values.

        CurrencyDialog currencyDialog = new CurrencyDialog(this);
        currencyDialog.getWindow();
        currencyDialog.show();

        currencyDialog.getCurrencyRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                if (checkedId == R.id.euro) {
                    editor.putString("Symbol", "\u20AC");
                    editor.putString("Currency", "EURO");
                } else if (checkedId == R.id.dollar) {
                    editor.putString("Symbol", "$");
                    editor.putString("Currency", "DOLLAR");
                } else if (checkedId == R.id.sterling) {
                    editor.putString("Symbol", "\u00A3");
                    editor.putString("Currency", "STERLING");
                } else {
                    editor.putString("Symbol", "\u00A4");
                    editor.putString("Currency", "OTHER");
                }

                editor.commit();

            }

        });

    }

    /**
     * Opens the app's store listing with an ACTION_VIEW Intent, letting the system pick the app
     * that handles the link.
     */
    public void rate() {  //Rates the app.

        String str = "https://play.google.com/store/apps/details?id=galmevex.bet_calculator_ti";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));

    }

    /**
     * Same fall-through as getEditText: anything other than 1 to 14 returns row 15.
     */
    public TableRow getTableRow(int i) {
        return i == 1 ? tablerow1 : i == 2 ? tablerow2 : i == 3 ? tablerow3 : i == 4 ? tablerow4 : i == 5 ? tablerow5 : i == 6 ? tablerow6 : i == 7 ? tablerow7 : i == 8 ? tablerow8 : i == 9 ? tablerow9 : i == 10 ? tablerow10 : i == 11 ? tablerow11 : i == 12 ? tablerow12 : i == 13 ? tablerow13 : i == 14 ? tablerow14 : tablerow15;
    }

    public AnimCheckBox getCheckBox(int i) {
        return i == 1 ? won1 : i == 2 ? won2 : i == 3 ? won3 : i == 4 ? won4 : i == 5 ? won5 : i == 6 ? won6 : i == 7 ? won7 : i == 8 ? won8 : i == 9 ? won9 : i == 10 ? won10 : i == 11 ? won11 : i == 12 ? won12 : i == 13 ? won13 : i == 14 ? won14 : won15;
    }

    public ImageButton getMinusButton(int i) {
        return i == 1 ? minus1 : i == 2 ? minus2 : i == 3 ? minus3 : i == 4 ? minus4 : i == 5 ? minus5 : i == 6 ? minus6 : i == 7 ? minus7 : i == 8 ? minus8 : i == 9 ? minus9 : i == 10 ? minus10 : i == 11 ? minus11 : i == 12 ? minus12 : i == 13 ? minus13 : i == 14 ? minus14 : minus15;
    }

    /**
     * Reveals the first hidden row from 2 to 15 and leaves row 1 alone. Any row that is not GONE
     * is skipped, so each call walks past every shown row before reaching the next hidden one.
     */
    public void addGame(View v) {
        for (int i = 2; i <= 15; i++) {
            if (getTableRow(i).getVisibility() != View.GONE) {
                //Row 14 already shown: the last row is about to be added, so disable the plus button.
                if (i == 14) {
                    plus.setImageResource(R.drawable.plus_dark);
                    plus.setClickable(false);
                    plus.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                }
                // Moves on to the next row. Once row 14 is passed while shown, row 15 is the one
                // revealed in this same call, right after the plus button was disabled.
                continue;
            }
            // Only the newest row keeps a visible trash button. INVISIBLE rather than GONE keeps
            // each button's space, so the rows stay aligned.
            getTableRow(i).setVisibility(View.VISIBLE);
            getMinusButton(1).setVisibility(View.INVISIBLE);
            getMinusButton(2).setVisibility(View.INVISIBLE);
            getMinusButton(3).setVisibility(View.INVISIBLE);
            getMinusButton(4).setVisibility(View.INVISIBLE);
            getMinusButton(5).setVisibility(View.INVISIBLE);
            getMinusButton(6).setVisibility(View.INVISIBLE);
            getMinusButton(7).setVisibility(View.INVISIBLE);
            getMinusButton(8).setVisibility(View.INVISIBLE);
            getMinusButton(9).setVisibility(View.INVISIBLE);
            getMinusButton(10).setVisibility(View.INVISIBLE);
            getMinusButton(11).setVisibility(View.INVISIBLE);
            getMinusButton(12).setVisibility(View.INVISIBLE);
            getMinusButton(13).setVisibility(View.INVISIBLE);
            getMinusButton(14).setVisibility(View.INVISIBLE);
            getMinusButton(15).setVisibility(View.INVISIBLE);

            getMinusButton(i).setVisibility(View.VISIBLE);
            final TableRow tablerow = getTableRow(i);
            // Posted so it runs after the layout pass that includes the newly shown row.
            // fullScroll then reaches the real bottom, and focus lands on the new row.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    tablerow.requestFocus();

                }
            });
            // Stops after one row, so each press adds exactly one event. When rows 2 to 15 are all
            // shown, the loop ends without changing anything.
            break;

        }  /*Adds lines to the games list.*/

    }

    /**
     * Hides the bottom shown row, searching from 15 down to 2, and resets its odds, won box and
     * lock so nothing remains there for calculate to read. Row 1 cannot be removed; removing row 2
     * shows row 1's trash button. The plus button is re-enabled afterwards even when no row was
     * hidden.
     */
    public void removeGame(View v) {
        for (int i = 15; i >= 2; i--) {


            if (getTableRow(i).getVisibility() != View.VISIBLE) continue;
            getTableRow(i).setVisibility(View.GONE);
            // Focus moves to the row above, which stays shown.
            getTableRow(i - 1).requestFocus();
            // Clearing the text runs the field's watcher, which turns the colour back to black for
            // when the row is shown again.
            getEditText(i).setText(null);
            getCheckBox(i).setChecked(false);
            removeStandard(i);
            getMinusButton(1).setVisibility(View.INVISIBLE);
            getMinusButton(2).setVisibility(View.INVISIBLE);
            getMinusButton(3).setVisibility(View.INVISIBLE);
            getMinusButton(4).setVisibility(View.INVISIBLE);
            getMinusButton(5).setVisibility(View.INVISIBLE);
            getMinusButton(6).setVisibility(View.INVISIBLE);
            getMinusButton(7).setVisibility(View.INVISIBLE);
            getMinusButton(8).setVisibility(View.INVISIBLE);
            getMinusButton(9).setVisibility(View.INVISIBLE);
            getMinusButton(10).setVisibility(View.INVISIBLE);
            getMinusButton(11).setVisibility(View.INVISIBLE);
            getMinusButton(12).setVisibility(View.INVISIBLE);
            getMinusButton(13).setVisibility(View.INVISIBLE);
            getMinusButton(14).setVisibility(View.INVISIBLE);
            getMinusButton(15).setVisibility(View.INVISIBLE);

            getMinusButton(i - 1).setVisibility(View.VISIBLE);
            break;

        }

        // Undoes what addGame did on reaching the last row: the normal image returns, the button
        // becomes clickable again, and the press-scale listener replaces the do-nothing one.
        plus.setImageResource(R.drawable.plus);
        plus.setClickable(true);
        plus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        plus.setScaleX(0.85f);
                        plus.setScaleY(0.85f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        plus.setScaleX(1.0f);
                        plus.setScaleY(1.0f);
                        break;
                    }
                    default:
                        break;
                }

                return false;

            }
        });

    }  /*Removes lines from the games list.*/

    /**
     * Checking or unchecking any won box moves focus to the odds field in the same row.
     */
    public void oddsRequestFocus() {  //"requestFocus()" for when the checkbox is activated.

        won1.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds1.requestFocus();
            }
        });
        won2.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds2.requestFocus();
            }
        });
        won3.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds3.requestFocus();
            }
        });
        won4.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds4.requestFocus();
            }
        });
        won5.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds5.requestFocus();
            }
        });
        won6.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds6.requestFocus();
            }
        });
        won7.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds7.requestFocus();
            }
        });
        won8.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds8.requestFocus();
            }
        });
        won9.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds9.requestFocus();
            }
        });
        won10.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds10.requestFocus();
            }
        });
        won11.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds11.requestFocus();
            }
        });
        won12.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds12.requestFocus();
            }
        });
        won13.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds13.requestFocus();
            }
        });
        won14.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds14.requestFocus();
            }
        });
        won15.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                odds15.requestFocus();
            }
        });

    }

    /**
     * Opens the named file from the app's assets and decodes it into a Drawable. On an IOException
     * the trace is printed and null is returned. The stream is closed in finally whether or not
     * decoding worked, and a failure to close is only printed.
     */
    public static Drawable getDrawableFromAssets(Context context, String url) {
        Drawable d = null;

        // get input stream
        InputStream ims = null;
        try {
            ims = context.getAssets().open(url);
            // load image as Drawable
            d = Drawable.createFromStream(ims, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ims != null) {
                try {
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return d;
    }

    /**
     * Drawer positions 0 to 4 map to language, currency, help, rate and about; any other position
     * does nothing.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        if (position == 0) {
            selectLanguage();  //Calls the below method according to drawer choice.
        } else if (position == 1) {
            selectCurrency();  //Calls the below method according to drawer choice.
        } else if (position == 2) {
            helpDialog();  //Calls the below method according to drawer choice.
        } else if (position == 3) {
            rate();  //Calls the below method according to drawer choice.
        } else if (position == 4) {
            aboutDialog();  //Calls the below method according to drawer choice.
        }

    }

    /**
     * Back first closes an open drawer, and leaves the screen only when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        if (mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears and re-inflates the menu each time it is prepared, so the feedback item's title
     * follows the current language even after a switch made while the screen is open.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem msFeedback = menu.findItem(R.id.menu_sendFeedback);
        if (language.equals("ENGLISH")) {
            msFeedback.setTitle("Send Feedback");
        } else {
            msFeedback.setTitle("Αποστολή Feedback");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * While the drawer is open, the title becomes an options heading and the main menu is not
     * inflated. Otherwise the events title is shown and the menu is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            if (language.equals("ENGLISH")) {
                getSupportActionBar().setTitle("Events");
            } else {
                getSupportActionBar().setTitle("Αγώνες");
            }
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        } else {
            if (language.equals("ENGLISH")) {
                getSupportActionBar().setTitle("Options");
            } else {
                getSupportActionBar().setTitle("Επιλογές");
            }
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * The feedback item opens the English or the Greek feedback dialog. Every item, that one
     * included, is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_sendFeedback) {
            if (language.equals("ENGLISH")) {
                FeedbackDialog feedbackDialog = new FeedbackDialog(this);
                feedbackDialog.getWindow();
                feedbackDialog.show();
            } else {
                FeedbackGreekDialog feedbackGreekDialog = new FeedbackGreekDialog(this);
                feedbackGreekDialog.getWindow();
                feedbackGreekDialog.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
