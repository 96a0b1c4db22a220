/*
 * Shows one record's text. onCreate passes the "fileName" extra to loadData, which reads it on a
 * worker thread through BJXDataLoader.readZip and posts the string to the handler. The handler's
 * callback then renders the string as HTML into tv on the main thread.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import org.vv.business.BJXDataLoader;
import org.vv.business.GDTBanner;

public class BJXActivity extends Activity {

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the activity, which is the main thread; messages sent from the worker thread are handled
     * there.
     */
    Handler handler = new Handler(new MyHandlerCallback());
    TextView tv;
    private static final int INIT_DATA = 4096;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjx);
        new GDTBanner(this);
        tv = findViewById(R.id.tv);

        findViewById(R.id.btn_left).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        String id = getIntent().getStringExtra("fileName");
        loadData(id);
    }

    private void loadData(final String file) {
        new Thread(() -> {
            BJXDataLoader dataLoader = new BJXDataLoader();
            String content = dataLoader.readZip(file);
            // Tags the message with INIT_DATA so the callback can recognise it; the text travels
            // in obj.
            Message msg = handler.obtainMessage(INIT_DATA);
            msg.obj = content;
            handler.sendMessage(msg);
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages with any other code are ignored but still reported as handled, because true
            // is returned.
            if (msg.what == INIT_DATA) {
                String content = (String) msg.obj;
                tv.setText(Html.fromHtml(content));
            }
            return true;
        }
    }
}
