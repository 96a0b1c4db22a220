/*
 * Runs a multiple-choice quiz for the id passed in the intent. The questions are read on a worker
 * thread, shuffled, and the first is shown once INIT_DATA reaches the handler. next() advances the
 * shared index current and rebuilds the option buttons. A right choice shows a centred toast and
 * advances after 2 s; a wrong one shows a dialog with the correct answer, whose button advances.
 * Past the last question, a dialog offers to reshuffle and restart or to leave.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import org.vv.business.DBManager;
import org.vv.vo.Study;

public class KnowledgeActivity extends Activity {
    private static final int INIT_DATA = 4096;

    /**
     * -1 means no question is shown yet. next() pre-increments, so its first call shows index 0.
     */
    int current = -1;
    List<Study> list;
    /**
     * Bound to the main thread; it carries both the INIT_DATA message and the delayed next() after
     * a right answer.
     */
    Handler handler = new Handler(new MyHandlerCallback());
    TextView tv;
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        ImageView btnLeft = findViewById(R.id.btn_left);
        btnLeft.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
        tv = findViewById(R.id.tv);
        rg = findViewById(R.id.rdg_option);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            View view = rg.findViewById(checkedId);
            // clearCheck() in next() also fires this listener with no pressed view. The null and
            // isPressed test ignores that, so only a user's touch counts as an answer.
            if (view != null && view.isPressed()) {
                RadioButton rb = findViewById(rg.getCheckedRadioButtonId());
                if (rb == null) return;
                // Disabling the button and hiding the group stops a second answer to the same
                // question until next() shows the group again.
                rb.setEnabled(false);
                rg.setVisibility(View.INVISIBLE);
                // The option's text must equal the stored answer exactly.
                if (rb.getText().toString().equals(list.get(current).getAnswer())) {
                    Toast t = new Toast(KnowledgeActivity.this);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.setDuration(Toast.LENGTH_SHORT);
                    TextView textView = new TextView(KnowledgeActivity.this);
                    textView.setBackgroundResource(R.drawable.dlg_bg2);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                    textView.setText(getString(R.string.dlg_correct));
                    // Converts 32 dp to pixels for the screen density; at density 2.0 this gives
                    // 64 px.
                    int tvPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
                    textView.setPadding(tvPadding, tvPadding, tvPadding, tvPadding);
                    t.setView(textView);
                    t.show();
                    handler.postDelayed(() -> next(), 2000);
                } else {
                    showIncorrectDialog(list.get(current).getAnswer());
                }
            }
        });
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        init(id);
    }

    private void showIncorrectDialog(final String correctAnswer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dlg_incorrect) + correctAnswer)
                .setPositiveButton(getString(R.string.dlg_continue), (dialog, which) -> KnowledgeActivity.this.next());
        // Not cancelable, so the dialog can only be closed with the button, which always advances.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void showLastOneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(getString(R.string.dlg_lastone))
                .setPositiveButton(getString(R.string.dlg_restart), (dialog, which) -> {
                    // Resetting to -1 and reshuffling lets next() start again at index 0 in a new
                    // order.
                    current = -1;
                    Collections.shuffle(list);
                    next();
                }).setNegativeButton(getString(R.string.dlg_back), (dialog, which) -> {
                    finish();
                    overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
                });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * list is written on the worker thread and first read by next() only after the INIT_DATA
     * message is handled on the main thread.
     */
    private void init(final String id) {
        new Thread(() -> {
            DBManager dbManager = new DBManager();
            list = dbManager.read(id);
            Collections.shuffle(list);
            handler.sendEmptyMessage(INIT_DATA);
        }).start();
    }

    private void next() {
        // With 10 questions, the 11th call raises current to 10 and shows the end dialog; current
        // stays there until a restart. An empty list shows that dialog at once.
        if (++current >= list.size()) {
            showLastOneDialog();
            return;
        }
        tv.setText(list.get(current).getTitle());
        rg.setVisibility(View.VISIBLE);
        // The check is cleared before the buttons are removed, so the listener sees the cleared
        // state and ignores it.
        rg.clearCheck();
        rg.removeAllViews();
        // One LayoutParams with 8 dp margins is built per question and shared by every option
        // button.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        params.setMargins(padding, padding, padding, padding);
        Study study = list.get(current);
        for (int i = 0; i < study.getOptions().length; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(study.getOptions()[i]);
            // Removing the radio circle leaves the R.drawable.radio background to show the option
            // and its state.
            radioButton.setButtonDrawable(null);
            radioButton.setTextColor(Color.BLACK);
            radioButton.setPadding(padding, padding, padding, padding);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            radioButton.setBackgroundResource(R.drawable.radio);
            radioButton.setLayoutParams(params);
            radioButton.setGravity(Gravity.CENTER);
            rg.addView(radioButton);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with the same slide-right transition as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops the next question still pending after a right answer, so it never opens a dialog
        // on a closed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_DATA:
                    next();
                    break;
            }
            return true;
        }
    }
}
