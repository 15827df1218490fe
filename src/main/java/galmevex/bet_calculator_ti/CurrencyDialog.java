/*
 * Shows a full-width dialog without a title that lists four currency radio buttons. It pre-checks
 * the button matching the "Currency Checker" string in the private "Data" preferences, and labels
 * the title and buttons in English or Greek from the stored "Language Checker" value. A click on a
 * button writes its code (EURO, DOLLAR, STERLING or OTHER) to the same key with a synchronous
 * commit, then closes the dialog. The activity passed to the constructor supplies the preferences
 * for both reading and writing, and a getter exposes the radio group.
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
import android.widget.TextView;

public class CurrencyDialog extends Dialog implements View.OnClickListener  {
	
	/**
	 * Activity whose private "Data" preferences are read in onCreate and written in onClick.
	 */
	public Activity c;
	private RadioGroup currencyRadioGroup;
	private RadioButton euro, dollar, sterling, generic;

	public CurrencyDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, because once the content is set
		// the window is built with its title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_currency);
		// Setting the width to MATCH_PARENT in the window attributes lets the dialog span the
		// screen width instead of wrapping its content.
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		
		//Check current language
		final SharedPreferences prefs = c.getSharedPreferences("Data", Context.MODE_PRIVATE);
		
		//declare variables
		TextView currencyTitle = (TextView) findViewById(R.id.currency_dialog_title);
		currencyRadioGroup = (RadioGroup) findViewById(R.id.currency_radio_group);
		
		euro = (RadioButton) findViewById(R.id.euro);
		euro.setOnClickListener(this);
		
		dollar = (RadioButton) findViewById(R.id.dollar);
		dollar.setOnClickListener(this);
		
		sterling = (RadioButton) findViewById(R.id.sterling);
		sterling.setOnClickListener(this);
		
		generic = (RadioButton) findViewById(R.id.generic);
		generic.setOnClickListener(this);
		
		// Set checked radio button
		if(prefs.getString("Currency Checker", "").equals("EURO")) {
			euro.setChecked(true);
		}
		else if(prefs.getString("Currency Checker", "").equals("DOLLAR")) {
			dollar.setChecked(true);
		}
		else if(prefs.getString("Currency Checker", "").equals("STERLING")) {
			sterling.setChecked(true);
		}
		else if(prefs.getString("Currency Checker", "").equals("OTHER")) {
			generic.setChecked(true);
		}
		else {
			euro.setChecked(false);
			dollar.setChecked(false);
			sterling.setChecked(false);
			generic.setChecked(false);
		}
		
		// With no stored language, or any value other than EN or GR, the texts from the layout
		// resource stay as they are.
		if(prefs.getString("Language Checker", "").equals("EN")) {
			currencyTitle.setText("SELECT CURRENCY");
			euro.setText("EURO(\u20ac)");//RADIO BUTTON
			dollar.setText("DOLLAR($)");//RADIO BUTTON
			sterling.setText("STERLING(\u00A3)");//RADIO BUTTON
			generic.setText("OTHER(\u00A4)");//RADIO BUTTON
		}
		
		else if(prefs.getString("Language Checker", "").equals("GR")) {
			currencyTitle.setText("ΕΠΙΛΕΞΤΕ ΝΟΜΙΣΜΑ");
			euro.setText("ΕΥΡΩ(\u20ac)");//RADIO BUTTON
			dollar.setText("ΔΟΛΛΑΡΙΟ($)");//RADIO BUTTON
			sterling.setText("ΣΤΕΡΛΙΝΑ(\u00A3)");//RADIO BUTTON
			generic.setText("ΑΛΛΟ(\u00A4)");//RADIO BUTTON
		}
	}
	
	public RadioGroup getCurrencyRadioGroup() {
		return this.currencyRadioGroup;
	}

	@Override
	public void onClick(View v) {
		
		final SharedPreferences prefs = c.getSharedPreferences("Data", Context.MODE_PRIVATE);
		
		// The comparison is by reference, so only the button objects found in onCreate can match
		// here.
		if(v == euro) {
			prefs.edit().putString("Currency Checker", "EURO").commit();
			dismiss();
		}
		else if(v == dollar) {
			prefs.edit().putString("Currency Checker", "DOLLAR").commit();
			dismiss();
		}
		else if(v == sterling) {
			prefs.edit().putString("Currency Checker", "STERLING").commit();
			dismiss();
		}
		else {
			prefs.edit().putString("Currency Checker", "OTHER").commit();
			dismiss();
		}
	}
}
