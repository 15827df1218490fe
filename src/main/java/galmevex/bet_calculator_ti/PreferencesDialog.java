/*
 * Combines currency and language choice in one dialog. Each radio-button click immediately commits
 * that button's code to "Currency Checker" or "Language Checker" in the private "Data"
 * preferences. The dialog stays open until both a currency and a language button are checked, so
 * one click is never enough to close it. Unlike the separate currency and language dialogs, it
 * does not pre-check buttons or translate its texts from stored values.
 */
package galmevex.bet_calculator_ti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class PreferencesDialog extends Dialog implements View.OnClickListener{
	
	/**
	 * Activity whose "Data" preferences receive every choice made in onClick.
	 */
	public Activity c;
	/**
	 * Both groups are exposed through getters so callers can inspect the user's selections.
	 */
	private RadioGroup currencyRadioGroup, languageRadioGroup;
	private RadioButton euro, dollar, sterling, generic, agglika, ellinika;

	public PreferencesDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	//LAYOUT
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//REQUEST TITLE REMOVAL
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_preferences);
		// Widening the window attributes makes the dialog fill the screen width.
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		
		//LANGUAGE RADIO BUTTONS
		languageRadioGroup = (RadioGroup) findViewById(R.id.preferences_language_radio_group);
		agglika = (RadioButton) findViewById(R.id.preferences_agglika);
		agglika.setOnClickListener(this);
		ellinika = (RadioButton) findViewById(R.id.preferences_ellinika);
		ellinika.setOnClickListener(this);
		
		//CURRENCY RADIO BUTTONS
		currencyRadioGroup = (RadioGroup) findViewById(R.id.preferences_currency_radio_group);
		euro = (RadioButton) findViewById(R.id.preferences_euro);
		euro.setOnClickListener(this);
		
		dollar = (RadioButton) findViewById(R.id.preferences_dollar);
		dollar.setOnClickListener(this);
		
		sterling = (RadioButton) findViewById(R.id.preferences_sterling);
		sterling.setOnClickListener(this);
		
		generic = (RadioButton) findViewById(R.id.preferences_generic);
		generic.setOnClickListener(this);
	}
	
	public RadioGroup getPreferencesCurrencyRadioGroup() {
		return this.currencyRadioGroup;
	}
	
	public RadioGroup getPreferencesLanguageRadioGroup() {
		return this.languageRadioGroup;
	}

	@Override
	public void onClick(View v) {
		
		final SharedPreferences prefs = c.getSharedPreferences("Data", Context.MODE_PRIVATE);
		
		// Each click writes only its own key, so choosing a currency leaves the stored language
		// unchanged, and the reverse.
		if(v == euro) {
			prefs.edit().putString("Currency Checker", "EURO").commit();
		}
		else if(v == dollar) {
			prefs.edit().putString("Currency Checker", "DOLLAR").commit();
		}
		else if(v == sterling) {
			prefs.edit().putString("Currency Checker", "STERLING").commit();
		}
		else if(v == generic) {
			prefs.edit().putString("Currency Checker", "OTHER").commit();
		}
		
		// This is a separate chain rather than an else-if, because the click has already passed
		// the currency checks and a language button still has to be matched here.
		if(v == agglika) {
			prefs.edit().putString("Language Checker", "EN").commit();
		}
		else if(v == ellinika){
			prefs.edit().putString("Language Checker", "GR").commit();
		}
		
		// An XOR chain is true when an odd number of its inputs are checked. With euro alone
		// checked, the currency side is true. If no language is checked yet, the whole test is
		// false and the dialog stays open until, say, agglika is also clicked.
		if((euro.isChecked() ^ dollar.isChecked() ^ sterling.isChecked() ^ generic.isChecked()) && (agglika.isChecked() ^ ellinika.isChecked())) {
			dismiss();
		}
		
	}

}
