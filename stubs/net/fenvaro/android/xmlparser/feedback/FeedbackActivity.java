// Stand-in for the maker's library feedback screen (not served): the user writes feedback and it
// goes as an e-mail to the application's feedback address, with the given device line.
package net.fenvaro.android.xmlparser.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.AppConfigProvider;
import unnamed.R;

public class FeedbackActivity extends Activity {
    public static final String EXTRA_PARAM = "param";

    public static void start(Context context, String param) {
        Intent intent = new Intent(context, FeedbackActivity.class).putExtra(EXTRA_PARAM, param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint(R.string.fenvaro_feedback_and_suggestion_hint);
        text.setMinLines(5);
        Button send = new Button(this);
        send.setText(R.string.fenvaro_submit);
        send.setOnClickListener(v -> send(text.getText().toString()));
        layout.addView(text);
        layout.addView(send);
        setContentView(layout);
    }

    private void send(String message) {
        String email = getApplication() instanceof AppConfigProvider ? ((AppConfigProvider) getApplication()).getFeedbackInfo().getEmail() : "";
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, new String[]{email})
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fenvaro_setting_feedback_title))
            .putExtra(Intent.EXTRA_TEXT, message + "\n\n" + getIntent().getStringExtra(EXTRA_PARAM));
        startActivity(Intent.createChooser(intent, getString(R.string.fenvaro_setting_feedback_title)));
        finish();
    }
}
