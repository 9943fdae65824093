// Stand-in for the maker's cross-promotion gift screen (not served): the service has no gifts, so
// the screen says so.
package net.fenvaro.android.xmlparser.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class GiftWithGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("No gifts");
        setContentView(text);
    }
}
