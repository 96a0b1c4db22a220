/*
 * Shows name/content entries from an encrypted XML resource, picked by the "id" intent extra.
 * Previous and next step through them with wraparound, and random jumps to any entry. onCreate
 * posts readTask to the handler. readTask decrypts and parses the document into RKL objects and
 * hands them over in a LOAD_COMPLETE message. MyHandlerCallback copies them, displays the first
 * entry and enables the buttons. The field current is shared by share, previous, next and random,
 * and always indexes the entry on screen.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.business.FileEncryptUtils;
import org.vv.vo.RKL;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ContentRKLActivity extends Activity {

    private static final int LOAD_START = 0x2000;
    private static final int LOAD_COMPLETE = LOAD_START + 1;

    /**
     * Resource name. For example, id "3" reads org/vv/data/rkl/3.xml.
     */
    String id;
    TextView tvContent;

    ArrayList<RKL> list = new ArrayList<RKL>();
    /**
     * Set by readTask. It stays null if getDecodeAESCipher throws, because the exception is only
     * printed.
     */
    Cipher cipher = null;

    ImageView btnBack;
    ImageView btnShare;

    Button btnPrevious;
    Button btnNext;
    Button btnRandom;

    /**
     * Index of the shown entry, kept in 0..size-1 by the listeners. It starts at 0 to match
     * list.get(0), which the handler displays first.
     */
    int current = 0;

    Handler handler = new Handler(new MyHandlerCallback());

    /**
     * The handler was created with the activity, on its thread, so this task runs after onCreate
     * returns, on that same thread.
     */
    Runnable readTask = new Runnable() {
        @Override
        public void run() {
            try {
                cipher = FileEncryptUtils.getDecodeAESCipher();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = null;
            Document doc = null;
            try {
                db = dbf.newDocumentBuilder();
                // The DOM parser reads the decrypted bytes straight from the CipherInputStream, so
                // the XML never exists unencrypted on disk.
                doc = db.parse(new CipherInputStream(getClass().getClassLoader()
                                .getResourceAsStream("org/vv/data/rkl/" + id + ".xml"),
                        cipher));
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            Element rootElement = doc.getDocumentElement();
            // Collects every descendant element named "catelog" in document order, at any depth
            // below the root.
            NodeList items = rootElement.getElementsByTagName("catelog");
            int len = items.getLength();

            ArrayList<RKL> list = new ArrayList<RKL>(len);

            for (int i = 0; i < len; i++) {
                Element item = (Element) items.item(i);
                // getFirstChild and getLastChild return any node kind, whitespace text included.
                // The name and content come from whatever nodes sit first and last in each
                // element. If an element has a single child, both strings are the same text.
                String name = item.getFirstChild().getTextContent();
                String content = item.getLastChild().getTextContent();
                list.add(new RKL(name, content));
            }

            // The list is sent back by message, and the field is only changed in handleMessage.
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
                        // Replaces the contents rather than appending, so a repeated delivery does
                        // not duplicate entries.
                        ContentRKLActivity.this.list.clear();
                        ContentRKLActivity.this.list.addAll((ArrayList<RKL>) msg.obj);
                        // With zero entries, all four buttons stay disabled and the text view
                        // keeps its layout text.
                        if (ContentRKLActivity.this.list.size() > 0) {
                            btnPrevious.setEnabled(true);
                            btnNext.setEnabled(true);
                            btnRandom.setEnabled(true);
                            btnShare.setEnabled(true);
                            // current is not touched here. It is still 0 from the field
                            // initializer, so share matches this first entry.
                            RKL rkl = list.get(0);
                            tvContent.setText(rkl.getName() + "\n\n" + rkl.getContent());
                        }
                    }
                    break;
            }
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rkl_content);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        btnPrevious = findViewById(R.id.btn_previous);
        btnNext = findViewById(R.id.btn_next);
        btnRandom = findViewById(R.id.btn_random);
        // Kept disabled until a non-empty list arrives, because these listeners and share index
        // into it.
        btnPrevious.setEnabled(false);
        btnNext.setEnabled(false);
        btnRandom.setEnabled(false);

        btnBack = findViewById(R.id.btn_left);
        btnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        btnShare = findViewById(R.id.btn_share);
        btnShare.setEnabled(false);
        btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Subject and text both come from list.get(current), so they always describe the entry
            // on screen.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, list.get(current).getName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, list.get(current).getContent());
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        });

        btnPrevious.setOnClickListener(v -> {
            // Steps back and wraps. With 5 entries and current 0, it becomes -1 and then 4.
            current--;
            if (current < 0)
                current = list.size() - 1;
            RKL rkl = list.get(current);
            tvContent.setText(rkl.getName() + "\n\n" + rkl.getContent());
        });

        btnNext.setOnClickListener(v -> {
            // Steps forward and wraps. With 5 entries and current 4, it becomes 5, which is above
            // 4, so it resets to 0.
            current++;
            if (current > list.size() - 1)
                current = 0;
            RKL rkl = list.get(current);
            tvContent.setText(rkl.getName() + "\n\n" + rkl.getContent());
        });

        btnRandom.setOnClickListener(v -> {
            // Picks any index from 0 to size-1, which may be the one already shown. current is
            // updated so share and previous/next continue from it.
            current = new Random().nextInt(list.size());
            RKL rkl = list.get(current);
            tvContent.setText(rkl.getName() + "\n\n" + rkl.getContent());
        });

        tvContent = findViewById(R.id.tv_content);

        // The post is made after tvContent is assigned, which the handler needs when it shows the
        // first entry.
        handler.post(readTask);

    }

    @Override
    protected void onDestroy() {
        // Removes readTask only while it is still queued. A LOAD_COMPLETE message already sent is
        // not removed.
        handler.removeCallbacks(readTask);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down of a held Back key. It returns true so the default back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
