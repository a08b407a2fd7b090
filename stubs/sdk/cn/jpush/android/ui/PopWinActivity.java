// Stand-in for the JPush SDK's pop-up message screen: shows the last message it was handed.
package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PopWinActivity extends Activity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
    }

    public void handleMessage(String message) {
        if (text != null) {
            text.setText(message);
        }
    }
}
