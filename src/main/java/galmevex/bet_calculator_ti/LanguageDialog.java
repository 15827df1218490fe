/*
 * Lets the user pick English or Greek through two radio buttons in a full-width dialog without a
 * title. The current choice is pre-checked from the "Language Checker" string in the private
 * "Data" preferences, and the dialog's own texts follow that same value. A click stores EN or GR
 * under that key with commit and dismisses the dialog. The rest of the app can then read the key
 * to choose its texts.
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

public class LanguageDialog extends Dialog implements View.OnClickListener  {
	
	/**
	 * Source of the "Data" preferences shared by onCreate and onClick.
	 */
	public Activity c;
	private RadioGroup languageRadioGroup;
	private RadioButton agglika, ellinika;
	
	public LanguageDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_language);
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		
		//Check current language
		final SharedPreferences prefs = c.getSharedPreferences("Data", Context.MODE_PRIVATE);
		
		//declare variables
		TextView languageTitle = (TextView) findViewById(R.id.language_dialog_title);
		languageRadioGroup = (RadioGroup) findViewById(R.id.language_radio_group);
		agglika = (RadioButton) findViewById(R.id.agglika);
		agglika.setOnClickListener(this);
		ellinika = (RadioButton) findViewById(R.id.ellinika);
		ellinika.setOnClickListener(this);
		
		// Set checked radio button
		if(prefs.getString("Language Checker", "").equals("EN")) {
			agglika.setChecked(true);
		}
		else if(prefs.getString("Language Checker", "").equals("GR")) {
			ellinika.setChecked(true);
		}
		else {
			agglika.setChecked(false);
			ellinika.setChecked(false);
		}
		
		// Any stored value besides EN and GR keeps the layout's default texts.
		if(prefs.getString("Language Checker", "").equals("EN")) {
			languageTitle.setText("SELECT LANGUAGE");
			agglika.setText("ENGLISH");
			ellinika.setText("GREEK");
		}
		
		else if(prefs.getString("Language Checker", "").equals("GR")) {
			languageTitle.setText("ΕΠΙΛΕΞΤΕ ΓΛΩΣΣΑ");
			agglika.setText("ΑΓΓΛΙΚΑ");
			ellinika.setText("ΕΛΛΗΝΙΚΑ");
		}
	}
	
	public RadioGroup getLanguageRadioGroup() {
		return this.languageRadioGroup;
	}

	@Override
	public void onClick(View v) {
		
		final SharedPreferences prefs = c.getSharedPreferences("Data", Context.MODE_PRIVATE);
		
		// Buttons are compared by reference. Any view other than agglika, ellinika included,
		// stores GR.
		if(v == agglika) {
			prefs.edit().putString("Language Checker", "EN").commit();
			dismiss();
		}
		else {
			prefs.edit().putString("Language Checker", "GR").commit();
			dismiss();
		}
	}
}
