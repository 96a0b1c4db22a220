/*
 * Shows one Poem passed in the launching Intent. The title, the getChaodai/author line, the HTML
 * content and the formatted description are all filled once in onCreate. The back button and the
 * back key both finish with a slide-right animation.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.vv.vo.Poem;

public class PoemContentActivity extends Activity {
    private static final String TAG = "PoemContentActivity";

    Poem poem;
    LinearLayout container;
    TextView tvTitle;
    TextView tvAuthor;
    TextView tvContentHidePY;
    TextView tvDesc;
    ImageView btnBack;

    float titleSize, authorSize, contentSize, descSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_poem);
        // Requires the "poem" extra set by PoemCatelogActivity. Without it poem is null and the
        // first getter call below throws NullPointerException.
        poem = (Poem) getIntent().getSerializableExtra("poem");
        container = findViewById(R.id.container);
        tvTitle = findViewById(R.id.tv_title);
        tvAuthor = findViewById(R.id.tv_author);
        tvContentHidePY = findViewById(R.id.tv_content_hide_py);
        tvDesc = findViewById(R.id.tv_desc);
        tvTitle.setText(poem.getTitle());
        tvAuthor.setText(poem.getChaodai() + " - " + poem.getAuthor());
        // The content and the description are parsed as HTML, so tags such as <br> render as
        // formatting and are not shown as text.
        tvContentHidePY.setText(Html.fromHtml(poem.getContent()));
        // A fixed heading and a line break are placed before the description, so it always begins
        // on its own line below the heading.
        tvDesc.setText(Html.fromHtml("【译文】<br>" + poem.getFormatDesc()));
        btnBack = findViewById(R.id.btn_left);
        btnBack.setOnClickListener((v)-> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
