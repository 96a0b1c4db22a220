/*
 * Shows the Miyu entries of one encrypted resource file, picked by the "id" intent extra, one at a
 * time in random order. onCreate wires the views and posts readTask to the handler. readTask
 * decrypts and splits the file, then sends the entries back in a LOAD_COMPLETE message.
 * MyHandlerCallback copies them into list and calls randomNext, which sets miyu. The share and
 * midi listeners read miyu, so the buttons stay disabled until an entry is shown.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.vv.business.FileEncryptUtils;
import org.vv.vo.Miyu;

public class ContentMYCYActivity extends Activity {

    private static final int LOAD_START = 0x2000;
    /**
     * The only message code MyHandlerCallback acts on. Any other what value is ignored but still
     * reported as handled.
     */
    private static final int LOAD_COMPLETE = LOAD_START + 1;

    /**
     * Used as the resource file name. For example, id "3" reads org/vv/data/miyu/3.dat.
     */
    String id;
    TextView tvContent;

    ArrayList<Miyu> list = new ArrayList<Miyu>();
    /**
     * The entry currently shown. It stays null until randomNext runs with a non-empty list.
     */
    Miyu miyu;

    /**
     * Filled in by readTask. It stays null if getDecodeAESCipher throws, because that exception is
     * only printed.
     */
    Cipher cipher = null;

    ImageView btnBack;
    ImageView btnShare;

    Button btnNext;
    Button btnMidi;

    Handler handler = new Handler(new MyHandlerCallback());

    /**
     * The handler was created with the activity, on its thread, so posting this task defers it
     * until after onCreate returns. It does not run in parallel with the UI.
     */
    Runnable readTask = new Runnable() {

        @Override
        public void run() {
            try {
                cipher = FileEncryptUtils.getDecodeAESCipher();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // This local list shadows the field. The field changes only in handleMessage, when the
            // result arrives by message.
            ArrayList<Miyu> list = new ArrayList<Miyu>();
            // The resource bytes are decrypted by the cipher as they are read, decoded as UTF-8
            // and read line by line. Try-with-resources closes the whole chain.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(
                        new CipherInputStream(getClass().getClassLoader()
                                .getResourceAsStream("org/vv/data/miyu/" + id + ".dat"), cipher),
                        "utf-8"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // Each line must contain "@@" with text after it. "a@@b" gives Miyu("a", "b").
                    // A line with no "@@", or with nothing after it such as "a@@", yields one
                    // part, so arr[1] throws.
                    String arr[] = line.split("@@");
                    list.add(new Miyu(arr[0], arr[1]));
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sent even after an exception has been printed, so any lines read before the failure
            // are still delivered, possibly none.
            Message msg = handler.obtainMessage(LOAD_COMPLETE);
            msg.obj = list;
            handler.sendMessage(msg);
        }
    };

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_COMPLETE:
                    if (msg.obj != null) {
                        // Replaces the contents rather than appending, so a second delivery does
                        // not duplicate entries.
                        ContentMYCYActivity.this.list.clear();
                        ContentMYCYActivity.this.list.addAll((ArrayList<Miyu>) msg.obj);
                    }
                    // Called even for an empty list. randomNext then changes nothing.
                    randomNext();
                    break;
            }
            return true;
        }
    }

    /**
     * Does nothing on an empty list, leaving next, midi and share disabled and miyu null. nextInt
     * may pick the same entry twice in a row.
     */
    private void randomNext() {
        if (list.size() > 0) {
            btnNext.setEnabled(true);
            btnMidi.setEnabled(true);
            btnShare.setEnabled(true);
            // nextInt(size) returns a value from 0 to size-1. For example, size 5 gives an index
            // from 0 to 4.
            int index = new Random().nextInt(list.size());
            miyu = list.get(index);
            tvContent.setText(miyu.getMm());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycy_content);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        btnShare = findViewById(R.id.btn_share);
        btnNext = findViewById(R.id.btn_next);
        // Stays disabled until randomNext has set miyu, since these listeners and share read it.
        btnNext.setEnabled(false);
        btnShare.setEnabled(false);
        btnMidi = findViewById(R.id.midi);
        btnMidi.setEnabled(false);

        btnBack = findViewById(R.id.btn_left);
        btnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, miyu.getMm());
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        });

        btnNext.setOnClickListener(v -> randomNext());

        // Replaces the text with getMm, a newline, then getMd. The next button's randomNext puts
        // back getMm alone.
        btnMidi.setOnClickListener(v -> tvContent.setText(miyu.getMm() + "\n" + miyu.getMd()));

        // Assigned before the post below, which randomNext relies on.
        tvContent = findViewById(R.id.tv_content);

        handler.post(readTask);

    }

    @Override
    protected void onDestroy() {
        // Drops readTask only if it has not run yet. A LOAD_COMPLETE message already queued is not
        // removed.
        handler.removeCallbacks(readTask);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held Back key acts only on its first key-down, where the repeat count is 0. Returning
        // true consumes the key, so the default back handling is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
