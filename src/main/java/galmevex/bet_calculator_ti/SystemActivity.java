/*
 * Lets the user choose which combination sizes of a system bet to play, from 1 up to a total read
 * from the "Synolo" preference, and enter a wager for each. onCreate binds fifteen checkbox/wager
 * pairs and then runs the setup methods in a fixed order: labels and currency, hiding rows above
 * the total, the size-1 label, restoring saved values and multipliers, then the listeners. Entries
 * persist in the "System Data" preferences as "amountN" strings and "columnsN" flags of "1" or
 * "0". On confirmation, mainActivitySwitch checks the wagers, saves them, and returns the checked
 * sizes and their wagers as one string to the calling activity.
 */
package galmevex.bet_calculator_ti;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends AppCompatActivity {
    /**
     * Dialog title and the two warning texts, with English defaults; setLanguage overwrites them
     * before any dialog can be shown.
     */
    private String error = "ERROR";
    private String message1 = "INSERT WAGER!";
    private String message2 = "WAGER MUST BE GREATER THAN ZERO!";
    /**
     * Text for the size-1 row label, used by setKolwnaTableRow only when the "Kolwna" preference
     * is 1; it therefore has to be set by setLanguage first.
     */
    private String kolwna = "Single";
    /**
     * Wager fields indexed by combination size: amountN holds the stake for combinations of N
     * selections, matching columnsN, multiN, TableRowNN and the "amountN" preference key.
     */
    private EditText amount1, amount2, amount3, amount4, amount5, amount6, amount7, amount8, amount9, amount10,
            amount11, amount12, amount13, amount14, amount15;
    /**
     * Checkbox per combination size; a checked box means that size is played, and its matching
     * amount field is then required to hold a number.
     */
    private AnimCheckBox columns1, columns2, columns3, columns4, columns5, columns6, columns7, columns8, columns9, columns10,
            columns11, columns12, columns13, columns14, columns15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);

        /* Background */
        ImageView sbg = (ImageView) findViewById(R.id.Background);
        // getDrawableFromAssets returns null if the asset can't be read, and
        // setImageDrawable(null) then leaves the background empty instead of failing.
        sbg.setImageDrawable(getDrawableFromAssets(this, "grass.jpg"));

        // "Data" is the shared settings store read here and in setLanguage, setKolwnaTableRow,
        // setTableRowsInvisible and ypologismosStilwn; "System Data" holds only this screen's
        // entries.
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        Toolbar SystemToolbar = (Toolbar) findViewById(R.id.SystemToolbar);
        setSupportActionBar(SystemToolbar);
        // The title comes from the settings, so it follows the chosen language; "System" is shown
        // when no title was stored.
        getSupportActionBar().setTitle(prefs.getString("System Toolbar Title", "System"));

        // The up arrow is handled in onOptionsItemSelected, which treats it like back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        columns1 = (AnimCheckBox) findViewById(R.id.columns1);
        columns2 = (AnimCheckBox) findViewById(R.id.columns2);
        columns3 = (AnimCheckBox) findViewById(R.id.columns3);
        columns4 = (AnimCheckBox) findViewById(R.id.columns4);
        columns5 = (AnimCheckBox) findViewById(R.id.columns5);
        columns6 = (AnimCheckBox) findViewById(R.id.columns6);
        columns7 = (AnimCheckBox) findViewById(R.id.columns7);
        columns8 = (AnimCheckBox) findViewById(R.id.columns8);
        columns9 = (AnimCheckBox) findViewById(R.id.columns9);
        columns10 = (AnimCheckBox) findViewById(R.id.columns10);
        columns11 = (AnimCheckBox) findViewById(R.id.columns11);
        columns12 = (AnimCheckBox) findViewById(R.id.columns12);
        columns13 = (AnimCheckBox) findViewById(R.id.columns13);
        columns14 = (AnimCheckBox) findViewById(R.id.columns14);
        columns15 = (AnimCheckBox) findViewById(R.id.columns15);

        // Every box starts unchecked here; structure() below re-checks the ones saved as "1", and
        // strikeThruFlags reads the final states after that.
        columns1.setChecked(false, false);
        columns2.setChecked(false, false);
        columns3.setChecked(false, false);
        columns4.setChecked(false, false);
        columns5.setChecked(false, false);
        columns6.setChecked(false, false);
        columns7.setChecked(false, false);
        columns8.setChecked(false, false);
        columns9.setChecked(false, false);
        columns10.setChecked(false, false);
        columns11.setChecked(false, false);
        columns12.setChecked(false, false);
        columns13.setChecked(false, false);
        columns14.setChecked(false, false);
        columns15.setChecked(false, false);

        amount1 = (EditText) findViewById(R.id.amount1);
        amount2 = (EditText) findViewById(R.id.amount2);
        amount3 = (EditText) findViewById(R.id.amount3);
        amount4 = (EditText) findViewById(R.id.amount4);
        amount5 = (EditText) findViewById(R.id.amount5);
        amount6 = (EditText) findViewById(R.id.amount6);
        amount7 = (EditText) findViewById(R.id.amount7);
        amount8 = (EditText) findViewById(R.id.amount8);
        amount9 = (EditText) findViewById(R.id.amount9);
        amount10 = (EditText) findViewById(R.id.amount10);
        amount11 = (EditText) findViewById(R.id.amount11);
        amount12 = (EditText) findViewById(R.id.amount12);
        amount13 = (EditText) findViewById(R.id.amount13);
        amount14 = (EditText) findViewById(R.id.amount14);
        amount15 = (EditText) findViewById(R.id.amount15);

        // amount1 gets focus at startup, and resetSystem later returns focus there as well.
        amount1.requestFocus();

        // The call order matters: setLanguage sets kolwna before setKolwnaTableRow uses it;
        // setTableRowsInvisible blanks the saved values of hidden rows before structure restores
        // them; strikeThruFlags needs the restored check states; zeroRed attaches its watchers
        // after the restored texts are set, so restoring does not trigger them.
        setupWindowAnimations();
        setLanguage();
        setTableRowsInvisible();
        setKolwnaTableRow();
        structure();
        strikeThruFlags();
        zeroRed();
    }

    /**
     * Gives the activity a 150 ms fade on entry on API 21 and later; mainActivitySwitch leaves
     * with finishAfterTransition on the same versions, which plays the transition in reverse.
     */
    public void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(150);
            getWindow().setEnterTransition(fade);
        }
    }

    /**
     * Fills each row's multiplier label with the number of combinations of that size, then
     * restores the wagers and check states that mainActivitySwitch saved last time.
     */
    public void structure() {
        SharedPreferences systemPrefs = getSharedPreferences("System Data", MODE_PRIVATE);

        TextView multi1 = (TextView) findViewById(R.id.multi1);
        TextView multi2 = (TextView) findViewById(R.id.multi2);
        TextView multi3 = (TextView) findViewById(R.id.multi3);
        TextView multi4 = (TextView) findViewById(R.id.multi4);
        TextView multi5 = (TextView) findViewById(R.id.multi5);
        TextView multi6 = (TextView) findViewById(R.id.multi6);
        TextView multi7 = (TextView) findViewById(R.id.multi7);
        TextView multi8 = (TextView) findViewById(R.id.multi8);
        TextView multi9 = (TextView) findViewById(R.id.multi9);
        TextView multi10 = (TextView) findViewById(R.id.multi10);
        TextView multi11 = (TextView) findViewById(R.id.multi11);
        TextView multi12 = (TextView) findViewById(R.id.multi12);
        TextView multi13 = (TextView) findViewById(R.id.multi13);
        TextView multi14 = (TextView) findViewById(R.id.multi14);
        TextView multi15 = (TextView) findViewById(R.id.multi15);

        // Each label shows C(total, N); for example, with "Synolo" = 4, multi2 reads "(6x) " and
        // multi4 reads "(1x) ". Sizes above the total get "(0x) ", but setTableRowsInvisible has
        // already hidden those rows.
        multi1.setText("(" + ypologismosStilwn(1) + "x) ");
        multi2.setText("(" + ypologismosStilwn(2) + "x) ");
        multi3.setText("(" + ypologismosStilwn(3) + "x) ");
        multi4.setText("(" + ypologismosStilwn(4) + "x) ");
        multi5.setText("(" + ypologismosStilwn(5) + "x) ");
        multi6.setText("(" + ypologismosStilwn(6) + "x) ");
        multi7.setText("(" + ypologismosStilwn(7) + "x) ");
        multi8.setText("(" + ypologismosStilwn(8) + "x) ");
        multi9.setText("(" + ypologismosStilwn(9) + "x) ");
        multi10.setText("(" + ypologismosStilwn(10) + "x) ");
        multi11.setText("(" + ypologismosStilwn(11) + "x) ");
        multi12.setText("(" + ypologismosStilwn(12) + "x) ");
        multi13.setText("(" + ypologismosStilwn(13) + "x) ");
        multi14.setText("(" + ypologismosStilwn(14) + "x) ");
        multi15.setText("(" + ypologismosStilwn(15) + "x) ");

        // Only non-empty saved strings are written back, so a field saved as "" or never saved
        // keeps the text from the layout. Saved amounts are positive or empty, because
        // mainActivitySwitch stores nothing while any filled field is zero or negative.
        if (!systemPrefs.getString("amount1", "").equals("")) {
            amount1.setText(systemPrefs.getString("amount1", ""));
        }

        if (!systemPrefs.getString("amount2", "").equals("")) {
            amount2.setText(systemPrefs.getString("amount2", ""));
        }

        if (!systemPrefs.getString("amount3", "").equals("")) {
            amount3.setText(systemPrefs.getString("amount3", ""));
        }

        if (!systemPrefs.getString("amount4", "").equals("")) {
            amount4.setText(systemPrefs.getString("amount4", ""));
        }

        if (!systemPrefs.getString("amount5", "").equals("")) {
            amount5.setText(systemPrefs.getString("amount5", ""));
        }

        if (!systemPrefs.getString("amount6", "").equals("")) {
            amount6.setText(systemPrefs.getString("amount6", ""));
        }

        if (!systemPrefs.getString("amount7", "").equals("")) {
            amount7.setText(systemPrefs.getString("amount7", ""));
        }

        if (!systemPrefs.getString("amount8", "").equals("")) {
            amount8.setText(systemPrefs.getString("amount8", ""));
        }

        if (!systemPrefs.getString("amount9", "").equals("")) {
            amount9.setText(systemPrefs.getString("amount9", ""));
        }

        if (!systemPrefs.getString("amount10", "").equals("")) {
            amount10.setText(systemPrefs.getString("amount10", ""));
        }

        if (!systemPrefs.getString("amount11", "").equals("")) {
            amount11.setText(systemPrefs.getString("amount11", ""));
        }

        if (!systemPrefs.getString("amount12", "").equals("")) {
            amount12.setText(systemPrefs.getString("amount12", ""));
        }

        if (!systemPrefs.getString("amount13", "").equals("")) {
            amount13.setText(systemPrefs.getString("amount13", ""));
        }

        if (!systemPrefs.getString("amount14", "").equals("")) {
            amount14.setText(systemPrefs.getString("amount14", ""));
        }

        if (!systemPrefs.getString("amount15", "").equals("")) {
            amount15.setText(systemPrefs.getString("amount15", ""));
        }

        // Only the exact string "1" checks the box; "0", a missing key or any other value unchecks
        // it, which also covers rows that setTableRowsInvisible reset to "0".
        if (systemPrefs.getString("columns1", "").equals("1")) {
            columns1.setChecked(true, false);
        } else {
            columns1.setChecked(false, false);
        }

        if (systemPrefs.getString("columns2", "").equals("1")) {
            columns2.setChecked(true, false);
        } else {
            columns2.setChecked(false, false);
        }

        if (systemPrefs.getString("columns3", "").equals("1")) {
            columns3.setChecked(true, false);
        } else {
            columns3.setChecked(false, false);
        }

        if (systemPrefs.getString("columns4", "").equals("1")) {
            columns4.setChecked(true, false);
        } else {
            columns4.setChecked(false, false);
        }

        if (systemPrefs.getString("columns5", "").equals("1")) {
            columns5.setChecked(true, false);
        } else {
            columns5.setChecked(false, false);
        }

        if (systemPrefs.getString("columns6", "").equals("1")) {
            columns6.setChecked(true, false);
        } else {
            columns6.setChecked(false, false);
        }

        if (systemPrefs.getString("columns7", "").equals("1")) {
            columns7.setChecked(true, false);
        } else {
            columns7.setChecked(false, false);
        }

        if (systemPrefs.getString("columns8", "").equals("1")) {
            columns8.setChecked(true, false);
        } else {
            columns8.setChecked(false, false);
        }

        if (systemPrefs.getString("columns9", "").equals("1")) {
            columns9.setChecked(true, false);
        } else {
            columns9.setChecked(false, false);
        }

        if (systemPrefs.getString("columns10", "").equals("1")) {
            columns10.setChecked(true, false);
        } else {
            columns10.setChecked(false, false);
        }

        if (systemPrefs.getString("columns11", "").equals("1")) {
            columns11.setChecked(true, false);
        } else {
            columns11.setChecked(false, false);
        }

        if (systemPrefs.getString("columns12", "").equals("1")) {
            columns12.setChecked(true, false);
        } else {
            columns12.setChecked(false, false);
        }

        if (systemPrefs.getString("columns13", "").equals("1")) {
            columns13.setChecked(true, false);
        } else {
            columns13.setChecked(false, false);
        }

        if (systemPrefs.getString("columns14", "").equals("1")) {
            columns14.setChecked(true, false);
        } else {
            columns14.setChecked(false, false);
        }

        if (systemPrefs.getString("columns15", "").equals("1")) {
            columns15.setChecked(true, false);
        } else {
            columns15.setChecked(false, false);
        }
    }

    /**
     * Sets the header texts, the size-1 label and the dialog strings for the language stored under
     * "Language", then sets every currency label from "Currency".
     */
    public void setLanguage() {
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

        /* System Activity */
        TextView lang1 = (TextView) findViewById(R.id.columns0);
        // lang1 to lang3 are the column headers and the reset button text for the two supported
        // languages.
        TextView lang2 = (TextView) findViewById(R.id.amount0);
        TextView lang3 = (TextView) findViewById(R.id.Reset);

        // A missing "Language" key counts as ENGLISH. A value that is neither ENGLISH nor GREEK
        // matches no branch, so the layout texts and the field initializers stay in effect.
        if (prefs.getString("Language", "ENGLISH").equals("ENGLISH")) {
            lang1.setText("SYSTEM");
            lang2.setText("COLUMNS");
            lang3.setText("RESET");
            kolwna = "Single";
            error = "ERROR";

            /* Messages */
            error = "ERROR";
            message1 = "INSERT WAGER!";
            message2 = "WAGER MUST BE GREATER THAN ZERO!";
        } else if (prefs.getString("Language", "ENGLISH").equals("GREEK")) {
            lang1.setText("ΣΥΣΤΗΜΑ");
            lang2.setText("ΣΤΗΛΕΣ");
            lang3.setText("ΚΑΘΑΡΙΣΜΟΣ");
            kolwna = "Κολώνα";
            error = "ΣΦΑΛΜΑ";

            /* Messages */
            message1 = "ΕΙΣΑΓΕΤΕ ΠΟΣΟ!";
            message2 = "ΤΟ ΠΟΣΟ ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΜΕΓΑΛΥΤΕΡΟ ΤΟΥ ΜΗΔΕΝΟΣ!";
        }

        /* Currency */
        TextView cur1 = (TextView) findViewById(R.id.currency1);
        TextView cur2 = (TextView) findViewById(R.id.currency2);
        TextView cur3 = (TextView) findViewById(R.id.currency3);
        TextView cur4 = (TextView) findViewById(R.id.currency4);
        TextView cur5 = (TextView) findViewById(R.id.currency5);
        TextView cur6 = (TextView) findViewById(R.id.currency6);
        TextView cur7 = (TextView) findViewById(R.id.currency7);
        TextView cur8 = (TextView) findViewById(R.id.currency8);
        TextView cur9 = (TextView) findViewById(R.id.currency9);
        TextView cur10 = (TextView) findViewById(R.id.currency10);
        TextView cur11 = (TextView) findViewById(R.id.currency11);
        TextView cur12 = (TextView) findViewById(R.id.currency12);
        TextView cur13 = (TextView) findViewById(R.id.currency13);
        TextView cur14 = (TextView) findViewById(R.id.currency14);
        TextView cur15 = (TextView) findViewById(R.id.currency15);
        TextView cur16 = (TextView) findViewById(R.id.currency16);

        // A missing "Currency" key reads as "OTHER" and, like any unknown value, falls through to
        // the generic currency sign ¤.
        if (prefs.getString("Currency", "OTHER").equals("EURO")) {
            cur1.setText("€");
            cur2.setText("€");
            cur3.setText("€");
            cur4.setText("€");
            cur5.setText("€");
            cur6.setText("€");
            cur7.setText("€");
            cur8.setText("€");
            cur9.setText("€");
            cur10.setText("€");
            cur11.setText("€");
            cur12.setText("€");
            cur13.setText("€");
            cur14.setText("€");
            cur15.setText("€");
            cur16.setText("€");
        } else if (prefs.getString("Currency", "OTHER").equals("DOLLAR")) {
            cur1.setText("$");
            cur2.setText("$");
            cur3.setText("$");
            cur4.setText("$");
            cur5.setText("$");
            cur6.setText("$");
            cur7.setText("$");
            cur8.setText("$");
            cur9.setText("$");
            cur10.setText("$");
            cur11.setText("$");
            cur12.setText("$");
            cur13.setText("$");
            cur14.setText("$");
            cur15.setText("$");
            cur16.setText("$");
        } else if (prefs.getString("Currency", "OTHER").equals("STERLING")) {
            cur1.setText("£");
            cur2.setText("£");
            cur3.setText("£");
            cur4.setText("£");
            cur5.setText("£");
            cur6.setText("£");
            cur7.setText("£");
            cur8.setText("£");
            cur9.setText("£");
            cur10.setText("£");
            cur11.setText("£");
            cur12.setText("£");
            cur13.setText("£");
            cur14.setText("£");
            cur15.setText("£");
            cur16.setText("£");
        } else {
            cur1.setText("¤");
            cur2.setText("¤");
            cur3.setText("¤");
            cur4.setText("¤");
            cur5.setText("¤");
            cur6.setText("¤");
            cur7.setText("¤");
            cur8.setText("¤");
            cur9.setText("¤");
            cur10.setText("¤");
            cur11.setText("¤");
            cur12.setText("¤");
            cur13.setText("¤");
            cur14.setText("¤");
            cur15.setText("¤");
            cur16.setText("¤");
        }
    }

    /**
     * Attaches a watcher to each wager field that colours it red while its text parses to zero and
     * black otherwise, and clears text that can't be parsed at all.
     */
    public void zeroRed() {
        // onTextChanged runs after the text has changed, so reading the field itself inside the
        // watcher gives the new value.
        amount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The length check comes first because Double.parseDouble("") throws. "0",
                    // "0.0" and "00" all turn red, while "0.5" and an empty field are black.
                    if (amount1.length() > 0 && Double.parseDouble(amount1.getText().toString()) == 0) {
                        amount1.setTextColor(Color.RED);
                    } else {
                        amount1.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    // A value that doesn't parse, such as a lone "." if the input type allows it,
                    // throws NumberFormatException and the field is cleared. Clearing fires this
                    // watcher again with empty text, which takes the black branch, so the loop
                    // stops after one pass.
                    amount1.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Same zero check as for amount1; the fifteen blocks differ only in the field
                    // they read and colour.
                    if (amount2.length() > 0 && Double.parseDouble(amount2.getText().toString()) == 0) {
                        amount2.setTextColor(Color.RED);
                    } else {
                        amount2.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount2.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount3.length() > 0 && Double.parseDouble(amount3.getText().toString()) == 0) {
                        amount3.setTextColor(Color.RED);
                    } else {
                        amount3.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount3.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount4.length() > 0 && Double.parseDouble(amount4.getText().toString()) == 0) {
                        amount4.setTextColor(Color.RED);
                    } else {
                        amount4.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount4.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount5.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // As above for size 5: red for a zero value, black otherwise, cleared when
                    // unparseable.
                    if (amount5.length() > 0 && Double.parseDouble(amount5.getText().toString()) == 0) {
                        amount5.setTextColor(Color.RED);
                    } else {
                        amount5.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount5.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount6.length() > 0 && Double.parseDouble(amount6.getText().toString()) == 0) {
                        amount6.setTextColor(Color.RED);
                    } else {
                        amount6.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount6.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount7.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount7.length() > 0 && Double.parseDouble(amount7.getText().toString()) == 0) {
                        amount7.setTextColor(Color.RED);
                    } else {
                        amount7.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount7.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount8.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount8.length() > 0 && Double.parseDouble(amount8.getText().toString()) == 0) {
                        amount8.setTextColor(Color.RED);
                    } else {
                        amount8.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount8.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount9.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount9.length() > 0 && Double.parseDouble(amount9.getText().toString()) == 0) {
                        amount9.setTextColor(Color.RED);
                    } else {
                        amount9.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount9.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount10.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // As above for size 10.
                    if (amount10.length() > 0 && Double.parseDouble(amount10.getText().toString()) == 0) {
                        amount10.setTextColor(Color.RED);
                    } else {
                        amount10.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount10.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount11.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount11.length() > 0 && Double.parseDouble(amount11.getText().toString()) == 0) {
                        amount11.setTextColor(Color.RED);
                    } else {
                        amount11.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount11.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount12.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount12.length() > 0 && Double.parseDouble(amount12.getText().toString()) == 0) {
                        amount12.setTextColor(Color.RED);
                    } else {
                        amount12.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount12.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount13.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount13.length() > 0 && Double.parseDouble(amount13.getText().toString()) == 0) {
                        amount13.setTextColor(Color.RED);
                    } else {
                        amount13.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount13.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount14.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount14.length() > 0 && Double.parseDouble(amount14.getText().toString()) == 0) {
                        amount14.setTextColor(Color.RED);
                    } else {
                        amount14.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount14.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount15.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // As above for size 15, the last wager field.
                    if (amount15.length() > 0 && Double.parseDouble(amount15.getText().toString()) == 0) {
                        amount15.setTextColor(Color.RED);
                    } else {
                        amount15.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount15.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (amount1.length() > 0 && Double.parseDouble(amount1.getText().toString()) == 0) {
                        amount1.setTextColor(Color.RED);
                    } else {
                        amount1.setTextColor(Color.BLACK);
                    }
                } catch (NumberFormatException nfe) {
                    amount1.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Strikes through the wager text of every size whose box is unchecked, using the check states
     * restored by structure(), then keeps this in step as boxes are toggled.
     */
    public void strikeThruFlags() {
        // Startup case: sizes left unchecked by structure() are struck through at once, before the
        // user touches anything.
        if (!columns1.isChecked()) {
            amount1.setPaintFlags(amount1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Each listener reads isChecked() rather than the passed flag, and first moves focus to
        // the matching wager field so the user can type its stake right away.
        columns1.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount1.requestFocus();

                if (!columns1.isChecked()) {
                    // OR-ing in the flag adds the strike-through and keeps whatever other paint
                    // flags the field already has.
                    amount1.setPaintFlags(amount1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns1.isChecked()) {
                    // Clears only the strike-through; anti-aliasing and the other flags stay.
                    amount1.setPaintFlags(amount1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        // Same pattern for size 2: initial strike-through, then a listener that toggles it and
        // focuses amount2.
        if (!columns2.isChecked()) {
            amount2.setPaintFlags(amount2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns2.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount2.requestFocus();

                if (!columns2.isChecked()) {
                    amount2.setPaintFlags(amount2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns2.isChecked()) {
                    amount2.setPaintFlags(amount2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns3.isChecked()) {
            amount3.setPaintFlags(amount3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns3.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount3.requestFocus();

                if (!columns3.isChecked()) {
                    amount3.setPaintFlags(amount3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns3.isChecked()) {
                    amount3.setPaintFlags(amount3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns4.isChecked()) {
            amount4.setPaintFlags(amount4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns4.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount4.requestFocus();

                if (!columns4.isChecked()) {
                    amount4.setPaintFlags(amount4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns4.isChecked()) {
                    amount4.setPaintFlags(amount4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns5.isChecked()) {
            amount5.setPaintFlags(amount5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns5.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount5.requestFocus();

                if (!columns5.isChecked()) {
                    amount5.setPaintFlags(amount5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns5.isChecked()) {
                    amount5.setPaintFlags(amount5.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns6.isChecked()) {
            amount6.setPaintFlags(amount6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns6.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount6.requestFocus();

                if (!columns6.isChecked()) {
                    amount6.setPaintFlags(amount6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns6.isChecked()) {
                    amount6.setPaintFlags(amount6.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        // Same pattern for size 7.
        if (!columns7.isChecked()) {
            amount7.setPaintFlags(amount7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns7.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount7.requestFocus();

                if (!columns7.isChecked()) {
                    amount7.setPaintFlags(amount7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns7.isChecked()) {
                    amount7.setPaintFlags(amount7.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns8.isChecked()) {
            amount8.setPaintFlags(amount8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns8.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount8.requestFocus();

                if (!columns8.isChecked()) {
                    amount8.setPaintFlags(amount8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns8.isChecked()) {
                    amount8.setPaintFlags(amount8.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns9.isChecked()) {
            amount9.setPaintFlags(amount9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns9.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount9.requestFocus();

                if (!columns9.isChecked()) {
                    amount9.setPaintFlags(amount9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns9.isChecked()) {
                    amount9.setPaintFlags(amount9.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns10.isChecked()) {
            amount10.setPaintFlags(amount10.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns10.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount10.requestFocus();

                if (!columns10.isChecked()) {
                    amount10.setPaintFlags(amount10.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns10.isChecked()) {
                    amount10.setPaintFlags(amount10.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns11.isChecked()) {
            amount11.setPaintFlags(amount11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns11.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount11.requestFocus();

                if (!columns11.isChecked()) {
                    amount11.setPaintFlags(amount11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns11.isChecked()) {
                    amount11.setPaintFlags(amount11.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns12.isChecked()) {
            amount12.setPaintFlags(amount12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns12.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount12.requestFocus();

                if (!columns12.isChecked()) {
                    amount12.setPaintFlags(amount12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns12.isChecked()) {
                    amount12.setPaintFlags(amount12.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns13.isChecked()) {
            amount13.setPaintFlags(amount13.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns13.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount13.requestFocus();

                if (!columns13.isChecked()) {
                    amount13.setPaintFlags(amount13.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns13.isChecked()) {
                    amount13.setPaintFlags(amount13.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        if (!columns14.isChecked()) {
            amount14.setPaintFlags(amount14.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns14.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount14.requestFocus();

                if (!columns14.isChecked()) {
                    amount14.setPaintFlags(amount14.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns14.isChecked()) {
                    amount14.setPaintFlags(amount14.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        // Same pattern for size 15, the last pair.
        if (!columns15.isChecked()) {
            amount15.setPaintFlags(amount15.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        columns15.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                amount15.requestFocus();

                if (!columns15.isChecked()) {
                    amount15.setPaintFlags(amount15.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (columns15.isChecked()) {
                    amount15.setPaintFlags(amount15.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
    }

    /**
     * Takes the clicked View, as a click handler does, and uses it only to hide the keyboard. It
     * clears every field and box on screen but leaves "System Data" unchanged; the blank state is
     * saved only when mainActivitySwitch next commits.
     */
    public void resetSystem(View v) {
        // setText(null) shows an empty field, and the zeroRed watcher then sets it back to black.
        amount1.setText(null);
        amount2.setText(null);
        amount3.setText(null);
        amount4.setText(null);
        amount5.setText(null);
        amount6.setText(null);
        amount7.setText(null);
        amount8.setText(null);
        amount9.setText(null);
        amount10.setText(null);
        amount11.setText(null);
        amount12.setText(null);
        amount13.setText(null);
        amount14.setText(null);
        amount15.setText(null);

        columns1.setChecked(false, false);
        columns2.setChecked(false, false);
        columns3.setChecked(false, false);
        columns4.setChecked(false, false);
        columns5.setChecked(false, false);
        columns6.setChecked(false, false);
        columns7.setChecked(false, false);
        columns8.setChecked(false, false);
        columns9.setChecked(false, false);
        columns10.setChecked(false, false);
        columns11.setChecked(false, false);
        columns12.setChecked(false, false);
        columns13.setChecked(false, false);
        columns14.setChecked(false, false);
        columns15.setChecked(false, false);

        // Scrolls back to the first row so the focused amount1 is visible.
        ScrollView myScrollView = (ScrollView) this.findViewById(R.id.SystemScrollView);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);

        amount1.requestFocus();

        hideKeyboard(v);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; flags 0 means no extra
     * conditions on hiding.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Returns n! as the product 1·2·…·n; n of 0 or less gives 1. The value is exact up to 20!, and
     * from 21! on the product exceeds the long range and wraps.
     */
    public long factorial(long n) {
        long ans = 1;

        for (int i = 1; i <= n; i++) {
            ans *= i;
        }

        return ans;
    }

    /**
     * Returns the number of ways to pick i of the synolo selections, n!/(i!(n−i)!). For example,
     * with synolo 6 and i 2, that is 720/(2·24) = 15. For i > synolo it returns 0.
     */
    public long ypologismosStilwn(long i) {
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        // The total is read again on every call, fifteen times from structure(). The key has no
        // numeric default, so "Synolo" has to be stored as an integer string before this screen
        // opens, otherwise parseInt throws.
        int synolo = Integer.parseInt(prefs.getString("Synolo", ""));

        long stiles = 0;

        // This guard keeps synolo − i from going negative. Without it, factorial of a negative
        // number would give 1 and the division would return a wrong count.
        if (i <= synolo) {
            stiles = (factorial(synolo) / (factorial(i) * factorial(synolo - i)));
        }

        return stiles;
    }

    /**
     * Confirms the entries: it rejects them if any filled field is not above zero, otherwise saves
     * all fifteen rows and hands the checked sizes and their stakes back to the caller.
     */
    public void mainActivitySwitch(View v) {
        // && binds tighter than ||, so each line reads as "this field is filled and its value is
        // not greater than zero". Empty fields pass here whatever their box state. The
        // checked-but-empty case is caught later, when columnsAdded parses the field inside the
        // try block.
        if (amount1.getText().length() != 0 && !(Double.parseDouble(amount1.getText().toString()) > 0) ||
                amount2.getText().length() != 0 && !(Double.parseDouble(amount2.getText().toString()) > 0) ||
                amount3.getText().length() != 0 && !(Double.parseDouble(amount3.getText().toString()) > 0) ||
                amount4.getText().length() != 0 && !(Double.parseDouble(amount4.getText().toString()) > 0) ||
                amount5.getText().length() != 0 && !(Double.parseDouble(amount5.getText().toString()) > 0) ||
                amount6.getText().length() != 0 && !(Double.parseDouble(amount6.getText().toString()) > 0) ||
                amount7.getText().length() != 0 && !(Double.parseDouble(amount7.getText().toString()) > 0) ||
                amount8.getText().length() != 0 && !(Double.parseDouble(amount8.getText().toString()) > 0) ||
                amount9.getText().length() != 0 && !(Double.parseDouble(amount9.getText().toString()) > 0) ||
                amount10.getText().length() != 0 && !(Double.parseDouble(amount10.getText().toString()) > 0) ||
                amount11.getText().length() != 0 && !(Double.parseDouble(amount11.getText().toString()) > 0) ||
                amount12.getText().length() != 0 && !(Double.parseDouble(amount12.getText().toString()) > 0) ||
                amount13.getText().length() != 0 && !(Double.parseDouble(amount13.getText().toString()) > 0) ||
                amount14.getText().length() != 0 && !(Double.parseDouble(amount14.getText().toString()) > 0) ||
                amount15.getText().length() != 0 && !(Double.parseDouble(amount15.getText().toString()) > 0)) {
            hideKeyboard(v);
            wagerMoreThanZeroDialog();
        } else {
            // Every row is saved, checked or not, so unchecked rows keep their typed stakes for
            // the next visit.
            final SharedPreferences systemPrefs = getSharedPreferences("System Data", MODE_PRIVATE);
            SharedPreferences.Editor editor;

            try {
                editor = systemPrefs.edit();
                editor.putString("amount1", amount1.getText().toString());
                editor.putString("amount2", amount2.getText().toString());
                editor.putString("amount3", amount3.getText().toString());
                editor.putString("amount4", amount4.getText().toString());
                editor.putString("amount5", amount5.getText().toString());
                editor.putString("amount6", amount6.getText().toString());
                editor.putString("amount7", amount7.getText().toString());
                editor.putString("amount8", amount8.getText().toString());
                editor.putString("amount9", amount9.getText().toString());
                editor.putString("amount10", amount10.getText().toString());
                editor.putString("amount11", amount11.getText().toString());
                editor.putString("amount12", amount12.getText().toString());
                editor.putString("amount13", amount13.getText().toString());
                editor.putString("amount14", amount14.getText().toString());
                editor.putString("amount15", amount15.getText().toString());

                // Check states are stored as the strings "1" and "0", the form that structure()
                // compares against.
                if (columns1.isChecked()) {
                    editor.putString("columns1", "1");
                } else {
                    editor.putString("columns1", "0");
                }

                if (columns2.isChecked()) {
                    editor.putString("columns2", "1");
                } else {
                    editor.putString("columns2", "0");
                }

                if (columns3.isChecked()) {
                    editor.putString("columns3", "1");
                } else {
                    editor.putString("columns3", "0");
                }

                if (columns4.isChecked()) {
                    editor.putString("columns4", "1");
                } else {
                    editor.putString("columns4", "0");
                }

                if (columns5.isChecked()) {
                    editor.putString("columns5", "1");
                } else {
                    editor.putString("columns5", "0");
                }

                if (columns6.isChecked()) {
                    editor.putString("columns6", "1");
                } else {
                    editor.putString("columns6", "0");
                }

                if (columns7.isChecked()) {
                    editor.putString("columns7", "1");
                } else {
                    editor.putString("columns7", "0");
                }

                if (columns8.isChecked()) {
                    editor.putString("columns8", "1");
                } else {
                    editor.putString("columns8", "0");
                }

                if (columns9.isChecked()) {
                    editor.putString("columns9", "1");
                } else {
                    editor.putString("columns9", "0");
                }

                if (columns10.isChecked()) {
                    editor.putString("columns10", "1");
                } else {
                    editor.putString("columns10", "0");
                }

                if (columns11.isChecked()) {
                    editor.putString("columns11", "1");
                } else {
                    editor.putString("columns11", "0");
                }

                if (columns12.isChecked()) {
                    editor.putString("columns12", "1");
                } else {
                    editor.putString("columns12", "0");
                }

                if (columns13.isChecked()) {
                    editor.putString("columns13", "1");
                } else {
                    editor.putString("columns13", "0");
                }

                if (columns14.isChecked()) {
                    editor.putString("columns14", "1");
                } else {
                    editor.putString("columns14", "0");
                }

                if (columns15.isChecked()) {
                    editor.putString("columns15", "1");
                } else {
                    editor.putString("columns15", "0");
                }

                // commit writes synchronously. It runs before the lists are built, so the entries
                // stay saved even if columnsAdded then fails and the warning dialog is shown.
                editor.commit();

                hideKeyboard(v);

                // The result is the two lists' toString forms joined together. For example, with
                // sizes 2 and 3 checked and stakes 1.5 and 2, d is "[2, 3][1.5, 2.0]", and the two
                // lists pair up by position.
                String systems = systemAdded().toString();
                String wagers = columnsAdded().toString();
                String d = systems + wagers;

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("Data", d);
                // RESULT_FIRST_USER (1) carries the "Data" string back to the caller. Leaving by back
                // or up sets no result, so the caller gets the default canceled result.
                setResult(RESULT_FIRST_USER, intent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            } catch (Exception e) {
                hideKeyboard(v);
                insertWagerDialog();
            }
        }
    }

    /**
     * Maps sizes 1 to 15 to their table rows. Any other value, including 0, negatives and 16 or
     * more, maps to TableRow16. All sixteen rows are looked up on every call.
     */
    public TableRow getTableRowSystem(int i) {
        TableRow row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14,
                row15, row16;
        row1 = (TableRow) findViewById(R.id.TableRow01);
        row2 = (TableRow) findViewById(R.id.TableRow02);
        row3 = (TableRow) findViewById(R.id.TableRow03);
        row4 = (TableRow) findViewById(R.id.TableRow04);
        row5 = (TableRow) findViewById(R.id.TableRow05);
        row6 = (TableRow) findViewById(R.id.TableRow06);
        row7 = (TableRow) findViewById(R.id.TableRow07);
        row8 = (TableRow) findViewById(R.id.TableRow08);
        row9 = (TableRow) findViewById(R.id.TableRow09);
        row10 = (TableRow) findViewById(R.id.TableRow10);
        row11 = (TableRow) findViewById(R.id.TableRow11);
        row12 = (TableRow) findViewById(R.id.TableRow12);
        row13 = (TableRow) findViewById(R.id.TableRow13);
        row14 = (TableRow) findViewById(R.id.TableRow14);
        row15 = (TableRow) findViewById(R.id.TableRow15);
        row16 = (TableRow) findViewById(R.id.TableRow16);

        // Every branch below overwrites x, so the starting row1 is never what gets returned.
        TableRow x = row1;

        if (i == 1) {
            x = row1;
        } else if (i == 2) {
            x = row2;
        } else if (i == 3) {
            x = row3;
        } else if (i == 4) {
            x = row4;
        } else if (i == 5) {
            x = row5;
        } else if (i == 6) {
            x = row6;
        } else if (i == 7) {
            x = row7;
        } else if (i == 8) {
            x = row8;
        } else if (i == 9) {
            x = row9;
        } else if (i == 10) {
            x = row10;
        } else if (i == 11) {
            x = row11;
        } else if (i == 12) {
            x = row12;
        } else if (i == 13) {
            x = row13;
        } else if (i == 14) {
            x = row14;
        } else if (i == 15) {
            x = row15;
        } else {
            x = row16;
        }

        return x;
    }

    /**
     * Hides the rows for sizes above the total and resets their saved entries, so a total that has
     * shrunk since the last visit cannot bring back stakes for sizes that no longer exist.
     */
    public void setTableRowsInvisible() {
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        SharedPreferences SystemPrefs = getSharedPreferences("System Data", MODE_PRIVATE);

        // For example, with s = 4, rows 5 to 15 are hidden and their keys become "" and "0". With
        // s of 15 or more the loop does nothing. With s = 0 all fifteen rows are hidden, and with
        // a negative s the loop also reaches i ≤ 0, which getTableRowSystem maps to TableRow16.
        int s = Integer.parseInt(prefs.getString("Synolo", ""));

        for (int i = s + 1; i <= 15; i++) {
            getTableRowSystem(i).setVisibility(View.GONE);

            // Each put opens its own editor and commits at once, so every hidden row costs two
            // synchronous writes. Both finish before structure() reads the keys.
            SystemPrefs.edit().putString("amount" + i, "").commit();
            SystemPrefs.edit().putString("columns" + i, "0").commit();
        }
    }

    /**
     * Chooses how the size-1 row is labelled: the localized word from kolwna with no right margin
     * when "Kolwna" is 1, otherwise "  1" with a 10 dp right margin.
     */
    public void setKolwnaTableRow() {
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);

        TextView single = (TextView) findViewById(R.id.system1);

        // A missing "Kolwna" key reads as 0 and takes the numeric label.
        if (prefs.getInt("Kolwna", 0) == 1) {
            single.setText(kolwna + " ");

            int sizeInDP = 0;
            // With 0 dp the margin is 0 px on any screen density.
            int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDP, getResources()
                    .getDisplayMetrics());

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) single.getLayoutParams();
            // The existing layout params object is changed in place. This runs during onCreate,
            // before the first layout pass, so the new margin is used when the row is first
            // measured.
            params.rightMargin = marginInPx;
        } else {
            single.setText("  1");

            int sizeInDP = 10;
            // dp is converted using the screen density and the cast truncates; for example, 10 dp
            // at density 2.0 becomes 20 px, and at 1.5 it becomes 15 px.
            int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDP, getResources()
                    .getDisplayMetrics());

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) single.getLayoutParams();
            params.rightMargin = marginInPx;
        }
    }

    /**
     * Shows the "insert wager" warning (message1) under the localized error title. It is reached
     * from the catch block in mainActivitySwitch.
     */
    public void insertWagerDialog() {
        WarningsDialog warningsDialog = new WarningsDialog(SystemActivity.this);
        warningsDialog.setMessage(message1);
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error);
        warningsDialog.getWindow();
        warningsDialog.show();
    }

    /**
     * Shows the "wager must be above zero" warning (message2). It is reached when any filled field
     * holds zero or a negative value.
     */
    public void wagerMoreThanZeroDialog() {
        WarningsDialog warningsDialog = new WarningsDialog(SystemActivity.this);
        warningsDialog.setMessage(message2);
        warningsDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        warningsDialog.setDialogTitle(error);
        warningsDialog.getWindow();
        warningsDialog.show();
    }

    /**
     * Lists the checked sizes in ascending order; for example, boxes 2 and 5 checked give [2, 5].
     * The order matches columnsAdded, so index k of both lists refers to the same row.
     */
    public List<Integer> systemAdded() {
        List<Integer> systems = new ArrayList<Integer>();

        if (columns1.isChecked()) {
            systems.add(1);
        }

        if (columns2.isChecked()) {
            systems.add(2);
        }

        if (columns3.isChecked()) {
            systems.add(3);
        }

        if (columns4.isChecked()) {
            systems.add(4);
        }

        if (columns5.isChecked()) {
            systems.add(5);
        }

        if (columns6.isChecked()) {
            systems.add(6);
        }

        if (columns7.isChecked()) {
            systems.add(7);
        }

        if (columns8.isChecked()) {
            systems.add(8);
        }

        if (columns9.isChecked()) {
            systems.add(9);
        }

        if (columns10.isChecked()) {
            systems.add(10);
        }

        if (columns11.isChecked()) {
            systems.add(11);
        }

        if (columns12.isChecked()) {
            systems.add(12);
        }

        if (columns13.isChecked()) {
            systems.add(13);
        }

        if (columns14.isChecked()) {
            systems.add(14);
        }

        if (columns15.isChecked()) {
            systems.add(15);
        }

        return systems;
    }

    /**
     * Lists the stake of each checked size, in the same ascending order as systemAdded. A checked
     * row with empty or unparseable text throws NumberFormatException, which mainActivitySwitch
     * catches.
     */
    public List<Double> columnsAdded() {
        List<Double> wagers = new ArrayList<Double>();

        if (columns1.isChecked()) {
            wagers.add(Double.parseDouble(amount1.getText().toString()));
        }

        if (columns2.isChecked()) {
            wagers.add(Double.parseDouble(amount2.getText().toString()));
        }

        if (columns3.isChecked()) {
            wagers.add(Double.parseDouble(amount3.getText().toString()));
        }

        if (columns4.isChecked()) {
            wagers.add(Double.parseDouble(amount4.getText().toString()));
        }

        if (columns5.isChecked()) {
            wagers.add(Double.parseDouble(amount5.getText().toString()));
        }

        if (columns6.isChecked()) {
            wagers.add(Double.parseDouble(amount6.getText().toString()));
        }

        if (columns7.isChecked()) {
            wagers.add(Double.parseDouble(amount7.getText().toString()));
        }

        if (columns8.isChecked()) {
            wagers.add(Double.parseDouble(amount8.getText().toString()));
        }

        if (columns9.isChecked()) {
            wagers.add(Double.parseDouble(amount9.getText().toString()));
        }

        if (columns10.isChecked()) {
            wagers.add(Double.parseDouble(amount10.getText().toString()));
        }

        if (columns11.isChecked()) {
            wagers.add(Double.parseDouble(amount11.getText().toString()));
        }

        if (columns12.isChecked()) {
            wagers.add(Double.parseDouble(amount12.getText().toString()));
        }

        if (columns13.isChecked()) {
            wagers.add(Double.parseDouble(amount13.getText().toString()));
        }

        if (columns14.isChecked()) {
            wagers.add(Double.parseDouble(amount14.getText().toString()));
        }

        if (columns15.isChecked()) {
            wagers.add(Double.parseDouble(amount15.getText().toString()));
        }

        return wagers;
    }

    /**
     * Opens the named file relative to the app's assets folder and decodes it into a Drawable. It
     * returns null when the file can't be opened, and the stream is closed in finally whether
     * decoding worked or not.
     */
    public static Drawable getDrawableFromAssets(Context context, String url) {
        InputStream is = null;
        Drawable drawable = null;
        try {
            is = context.getAssets().open(url);
            // A null source name is allowed here; it is only a label for the decoded drawable.
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return drawable;
    }

    /**
     * Treats the toolbar's up arrow as back. Because leaving this way skips mainActivitySwitch,
     * nothing new is saved to "System Data"; other menu items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }
}
