/*
 * Collects a typed feedback message and hands it to an email app through an ACTION_SEND intent.
 * The three radio buttons only update the feedbackType field. SendFeedback reads that field when
 * Send is clicked, so the type clicked last (QUESTION if none) prefixes the body. Send and Cancel
 * both end by closing the dialog, and when no email app is present a toast reports it instead.
 */
package galmevex.bet_calculator_ti;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

public class FeedbackDialog extends Dialog implements View.OnClickListener{

	public Activity c;
	private Button send, cancel;
	/**
	 * Used when the user sends without clicking any radio button.
	 */
	private String feedbackType = "QUESTION";
	
	public FeedbackDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_feedback);
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		send = (Button) findViewById(R.id.btn_send);
		send.setOnClickListener(this);
		
		cancel = (Button) findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(this);
		
		RadioButton rb_questions = (RadioButton) findViewById(R.id.rb_question);
		rb_questions.setOnClickListener(this);
		
		RadioButton rb_idea = (RadioButton) findViewById(R.id.rb_suggestion);
		rb_idea.setOnClickListener(this);
		
		RadioButton rb_bug = (RadioButton) findViewById(R.id.rb_bug);
		rb_bug.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The reference check separates the two buttons from the radio buttons, which are routed
		// by id in the else branch.
		if (v == send || v == cancel){
			switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_send:
				SendFeedback();
				break;
			}
			// Runs for both buttons, so Send also closes the dialog once the email app has been
			// started or its absence shown.
			dismiss();
		} else {
			switch (v.getId()) {
				case R.id.rb_question:
					feedbackType = "QUESTION";
					break;
				case R.id.rb_suggestion:
					feedbackType = "SUGGESTION";
					break;
				case R.id.rb_bug:
					feedbackType = "BUG";
					break;
			}
		}
	}

	public void SendFeedback() {
		EditText questions = (EditText) findViewById(R.id.et_questions);
		// A text/plain ACTION_SEND with recipient, subject and text extras lets any app that
		// handles sharing plain text take the message.
		Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bet Calculator Ti - Feedback");
        // Body format: choosing the bug option and typing "crash" gives "-BUG:  crash", with two
        // spaces after the colon.
        email.putExtra(android.content.Intent.EXTRA_TEXT, "-" + feedbackType + ":  " + questions.getText().toString());
        try {
            // The activity is started through the stored activity rather than the dialog.
            c.startActivity(email);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(c, "NO EMAIL APP FOUND!", Toast.LENGTH_LONG).show();
        }
	}
	

}
