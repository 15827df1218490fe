/*
 * Shows a full-width message box without a title, with an icon, a title, a message and an OK
 * button that closes it. Callers set the message, icon and title, and optionally ask for small
 * text, through setters. onCreate reads those fields once when it builds the views, so the setters
 * must be called before the dialog is first shown. Later changes do not reach views that already
 * exist.
 */
package galmevex.bet_calculator_ti;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class WarningsDialog extends Dialog implements View.OnClickListener{

	public Activity c;
	private Drawable icon;
	private String message, title;
	/**
	 * Stays false unless setTextAppearanceSmall is called before the dialog is created.
	 */
	private Boolean SmallText = false;
	
	public WarningsDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_warnings);
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		Button ok = (Button) findViewById(R.id.btn_ok);
		ok.setOnClickListener(this);
		
		TextView warnings_tv = (TextView) findViewById(R.id.warnings_tv);
		warnings_tv.setText(message);
		// Small text is also set to bold. setTypeface comes after setTextAppearance because the
		// appearance style resets the text style.
		if(SmallText){
			warnings_tv.setTextAppearance(c, android.R.style.TextAppearance_Small);
			warnings_tv.setTypeface(null, Typeface.BOLD);
		}
		ImageView warnings_icon = (ImageView) findViewById(R.id.warnings_icon);
		warnings_icon.setImageDrawable(icon);
		
		TextView warnings_title = (TextView) findViewById(R.id.warnings_title);
		warnings_title.setText(title);
	}
	
	public void setMessage(String s){
		message = s;
	}
	
	public void setIcon(Drawable d){
		icon = d;
	}
	
	public void setDialogTitle(String s){
		title = s;
	}
	
	public void setTextAppearanceSmall(){
		SmallText = true;
	}
	
	@Override
	public void onClick(View v) {
		// OK is the only view registered with this listener, so any click simply closes the
		// dialog.
		dismiss();
	}

}
