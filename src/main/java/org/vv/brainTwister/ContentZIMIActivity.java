/*
 * Runs a four-choice quiz over the Miyu entries of one encrypted resource, picked by the "id"
 * intent extra. readTask decrypts and splits the file, adds each line's second part to the shared
 * words field, and sends the entries back in a LOAD_COMPLETE message. MyHandlerCallback stores
 * them and calls randomNext. randomNext picks an entry and fills the four buttons with its getMd
 * plus three other distinct values from words, shuffled. btnClick compares the pressed label with
 * miyu.getMd and shows a right or error icon beside that button only.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.vv.business.FileEncryptUtils;
import org.vv.vo.Miyu;

public class ContentZIMIActivity extends Activity {
    private static final int LOAD_START = 0x2000;
    /**
     * The only message code MyHandlerCallback acts on. Other what values are ignored but still
     * reported as handled.
     */
    private static final int LOAD_COMPLETE = LOAD_START + 1;

    String id;
    TextView tvContent;

    Button btnNext;
    ImageView btnShare;
    ImageView btnBack;

    ArrayList<Miyu> list = new ArrayList<Miyu>();
    /**
     * Distinct second parts of every line, in HashSet iteration order rather than file order.
     * readTask writes this field directly instead of passing it through the message.
     */
    ArrayList<String> words = new ArrayList<>();
    /**
     * The four choices for the current entry. Index i is shown on btn i, and the correct one sits
     * at whatever position the shuffle leaves it.
     */
    ArrayList<String> currentWords = new ArrayList<>(4);
    Handler handler = new Handler(new MyHandlerCallback());
    Miyu miyu;

    /**
     * State icons, paired by index with btn0..btn3, which are button1..button4 in the layout.
     */
    ImageView iv0, iv1, iv2, iv3;
    Button btn0, btn1, btn2, btn3;

    /**
     * Set by readTask. It stays null if getDecodeAESCipher throws, because the exception is only
     * printed.
     */
    Cipher cipher = null;

    /**
     * Shared by all four choice buttons. After any click, exactly one icon is visible: the one
     * beside the pressed button, showing right or error. Clicking again just moves or switches
     * that icon. Nothing counts tries or locks the question.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Button btn = (Button) v;
            // A choice counts as correct only when its label equals miyu.getMd(). This works
            // because randomNext put that exact string on one button.
            if (btn.getText().equals(miyu.getMd())) {
                // The view id picks which icon to use. Each branch also hides the other three so
                // icons from earlier clicks disappear.
                switch (v.getId()) {
                    case R.id.button1:
                        iv0.setImageResource(R.drawable.ic_right);
                        iv0.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button2:
                        iv1.setImageResource(R.drawable.ic_right);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button3:
                        iv2.setImageResource(R.drawable.ic_right);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button4:
                        iv3.setImageResource(R.drawable.ic_right);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // 按钮左右晃动
                Animation shakeAnimation = AnimationUtils.loadAnimation(ContentZIMIActivity.this,
                        R.anim.vv_shake);
                btn.startAnimation(shakeAnimation);

                // Same icon placement as the correct branch, with ic_error instead of ic_right.
                switch (v.getId()) {
                    case R.id.button1:
                        iv0.setImageResource(R.drawable.ic_error);
                        iv0.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button2:
                        iv1.setImageResource(R.drawable.ic_error);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button3:
                        iv2.setImageResource(R.drawable.ic_error);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.button4:
                        iv3.setImageResource(R.drawable.ic_error);
                        iv0.setVisibility(View.INVISIBLE);
                        iv1.setVisibility(View.INVISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    };

    /**
     * The handler was created with the activity, on its thread, so this task runs after onCreate
     * returns, on that same thread.
     */
    Runnable readTask = new Runnable() {
        @Override
        public void run() {

            ArrayList<Miyu> list = new ArrayList<Miyu>();
            // Collects each distinct second part once. For example, three lines ending in "x",
            // "y", "x" give {x, y}.
            HashSet<String> set = new HashSet<>();
            try {
                cipher = FileEncryptUtils.getDecodeAESCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The resource bytes are decrypted as read, decoded as UTF-8 and read line by line.
            // Try-with-resources closes the chain.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(
                        new CipherInputStream(getClass().getClassLoader()
                                .getResourceAsStream("org/vv/data/miyu/" + id + ".dat"), cipher),
                        "utf-8"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // Splits at a single "@". "a@b" gives Miyu("a", "b"), while "a@@b" gives parts
                    // "a", "", "b", so the second part is empty. A line with no "@" yields one
                    // part, and arr[1] throws.
                    String arr[] = line.split("@");
                    list.add(new Miyu(arr[0], arr[1]));
                    set.add(arr[1]);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after the whole file is read, or after a read error, so words holds only the
            // lines read before any failure.
            for (String word : set) {
                words.add(word);
            }

            // The entry list goes through the message, so the field list changes only in
            // handleMessage.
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
                        // Replaces the contents rather than appending.
                        ContentZIMIActivity.this.list.clear();
                        ContentZIMIActivity.this.list.addAll((ArrayList<Miyu>) msg.obj);
                    }

                    // Called even for an empty list. randomNext then leaves the buttons disabled.
                    randomNext();
                    break;
            }
            return true;
        }
    }

    /**
     * Needs at least four distinct answers. With fewer, randomCommon returns null and common[0]
     * throws.
     */
    private void randomNext() {
        if (list.size() > 0) {
            btnNext.setEnabled(true);
            btnShare.setEnabled(true);
            // Clears the icons left from the previous question.
            iv0.setVisibility(View.INVISIBLE);
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);

            // Emptied so this question gets exactly four choices.
            currentWords.clear();

            // nextInt(size) gives an index from 0 to size-1. It may repeat the entry just shown.
            int index = new Random().nextInt(list.size());
            miyu = list.get(index);

            // Picks three distinct indexes over the other answers of the file, so this entry's own
            // answer stands on one button only.
            ArrayList<String> others = new ArrayList<>(words);
            // Removes the one matching string. Because words holds no duplicates, others has
            // exactly words.size()-1 values.
            others.remove(miyu.getMd());
            // For example, 6 distinct values leave 5 in others, and randomCommon(0, 4, 3) returns
            // three different indexes such as {3, 0, 4}.
            int[] common = randomCommon(0, others.size() - 1, 3);
            currentWords.add(others.get(common[0]));
            currentWords.add(others.get(common[1]));
            currentWords.add(others.get(common[2]));
            // The correct value is appended last. The shuffle below moves it to a random button.
            currentWords.add(miyu.getMd());

            Collections.shuffle(currentWords);
            tvContent.setText(miyu.getMm());

            // Button i shows currentWords[i]. btnClick later finds the correct button by label,
            // not by position.
            btn0.setText(currentWords.get(0));
            btn1.setText(currentWords.get(1));
            btn2.setText(currentWords.get(2));
            btn3.setText(currentWords.get(3));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zimi_content);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        btnShare = findViewById(R.id.btn_share);

        btnNext = findViewById(R.id.btn_next);
        // Kept disabled until randomNext has set miyu, because next, share and the choice checks
        // all read it.
        btnNext.setEnabled(false);
        btnShare.setEnabled(false);

        btn0 = findViewById(R.id.button1);
        btn1 = findViewById(R.id.button2);
        btn2 = findViewById(R.id.button3);
        btn3 = findViewById(R.id.button4);
        btn0.setOnClickListener(btnClick);
        btn1.setOnClickListener(btnClick);
        btn2.setOnClickListener(btnClick);
        btn3.setOnClickListener(btnClick);

        iv0 = findViewById(R.id.btn_state0);
        iv1 = findViewById(R.id.btn_state1);
        iv2 = findViewById(R.id.btn_state2);
        iv3 = findViewById(R.id.btn_state3);

        btnBack = findViewById(R.id.btn_left);
        btnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        // Shares only getMm of the current entry, so the answer on the buttons is not sent.
        btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, miyu.getMm());
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        });

        btnNext.setOnClickListener(v -> randomNext());

        tvContent = findViewById(R.id.tv_content);

        // Posted after all views are assigned, because the handler path through randomNext uses
        // every button and icon.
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
        // handling is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取不重复的随机数
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Returns null when the range holds fewer than n values or is inverted. For example, min
        // 0, max 1, n 3 gives 3 > 2, so it returns null.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        // Draws repeatedly and keeps a value only if it is new. The loop ends because the check
        // above guarantees at least n values in range, but it needs more draws as n nears the
        // range size.
        while (count < n) {
            // Math.random() is in [0, 1), so scaling by the range size and truncating gives
            // min..max inclusive. For example, with min 0 and max 4, 0.93 × 5 = 4.65, which
            // truncates to 4.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            // Checks the new value only against the count values accepted so far. Slots at index
            // count and above are still 0 and must not be compared.
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }
}
