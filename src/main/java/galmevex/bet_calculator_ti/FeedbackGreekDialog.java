/*
 * Greek-language counterpart of the feedback dialog. It loads the dialog_feedback_greek layout,
 * keeps the chosen feedback type as a Greek label, and sends it with the typed text through an
 * ACTION_SEND email intent. The radio buttons only change feedbackType, and SendFeedback reads
 * that field at send time. Both buttons close the dialog, and a Greek toast appears if no email
 * app exists.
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

public class FeedbackGreekDialog extends Dialog implements View.OnClickListener{

	public Activity c;
	private Button send, cancel;
	/**
	 * Default label, used when no radio button is clicked before Send.
	 */
	private String feedbackType = "ΕΡΩΤΗΣΗ";
	
	public FeedbackGreekDialog(Activity activity) {
		super(activity);
		this.c = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_feedback_greek);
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
		// Buttons are told apart from the radio buttons by reference, and the radio buttons are
		// then matched by id.
		if (v == send || v == cancel){
			switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_send:
				SendFeedback();
				break;
			}
			// Runs for both buttons, so Send also closes the dialog after starting the email app, or
			// after saying that there is none.
			dismiss();
		} else {
			switch (v.getId()) {
				case R.id.rb_question:
					// The question and suggestion labels are Greek, while the bug label stays BUG,
					// so the body prefix mixes languages for that option.
					feedbackType = "ΕΡΩΤΗΣΗ";
					break;
				case R.id.rb_suggestion:
					feedbackType = "ΠΡΟΤΑΣΗ";
					break;
				case R.id.rb_bug:
					feedbackType = "BUG";
					break;
			}
		}
	}

	public void SendFeedback() {
		EditText questions = (EditText) findViewById(R.id.et_questions);
		// Plain-text ACTION_SEND with recipient, subject and body extras, so any app able to send
		// plain text can handle it.
		Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bet Calculator Ti - Feedback");
        // For example, choosing suggestion and typing "x" gives "-ΠΡΟΤΑΣΗ:  x".
        email.putExtra(android.content.Intent.EXTRA_TEXT, "-" + feedbackType + ":  " + questions.getText().toString());
        try {
            c.startActivity(email);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(c, "ΔΕΝ ΒΡΕΘΗΚΕ ΕΦΑΡΜΟΓΗ EMAIL!", Toast.LENGTH_LONG).show();
        }
	}
	

}
