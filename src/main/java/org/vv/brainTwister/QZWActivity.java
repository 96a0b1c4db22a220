/*
 * Shows a RecyclerView of QZW entries for the id passed in the launching Intent, with the screen
 * title taken from the "title" extra. onCreate attaches an empty adapter, then loadData reads the
 * entries on a worker thread and posts them to handler. The handler callback, on the main thread,
 * swaps the adapter's list and refreshes it. Each row shows the content with every 。 turned into a
 * line break, plus a story that stays hidden until the row is tapped, and each tap toggles it
 * again.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.QZWDataLoader;
import org.vv.vo.QZW;

public class QZWActivity extends Activity {

    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    String id;
    /**
     * Message code whose msg.obj is the List of QZW read for id.
     */
    private static final int INIT_DATA = 0x1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szj);
        recyclerView = findViewById(R.id.recyclerView);
        ((TextView)findViewById(R.id.tv_app_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_left)
                .setOnClickListener(v -> {
                    finish();
                    overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
                });
        // An empty list lets the first layout pass report zero items before the data arrives.
        adapter = new RecyclerViewAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 4dp to pixels for the current screen. At density 2.0 this is 8.0, cast to 8.
        // Every side of every item gets this offset, so two adjacent items end up 16px apart.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        loadData(getIntent().getStringExtra("name"), id);
    }

    /**
     * Created on the main thread without a Looper argument, so MyHandlerCallback runs on the main
     * thread, where adapter updates must happen.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    private void loadData(final String name, final String id) {
        new Thread(() -> {
            QZWDataLoader loader = new QZWDataLoader();
            // Runs on the worker thread; only the id is passed to QZWDataLoader.read.
            List<QZW> list = loader.read(id);
            Message msg = handler.obtainMessage(INIT_DATA);
            msg.obj = list;
            handler.sendMessage(msg);
        }).start();
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == INIT_DATA) {
                List<QZW> list = (List<QZW>) msg.obj;
                // Replaces the adapter's list reference and redraws every row, because
                // notifyDataSetChanged carries no per-item change details.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
        private List<QZW> list;


        public void setList(List<QZW> list) {
            this.list = list;
        }

        public List<QZW> getList() {
            return list;
        }

        public RecyclerViewAdapter(List<QZW> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(QZWActivity.this).inflate(R.layout.item_szj, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            QZW item = list.get(position);
            // Each 。 becomes <br> before HTML parsing, so "A。B。" shows A and B on separate lines
            // and the full stops are removed. 。 has no special meaning in a regex, so replaceAll
            // matches it literally.
            holder.tv.setText(
                    Html.fromHtml(
                            item.getContent()
                                    .replaceAll("。", "<br>")
                    )
            );
            holder.tvStory.setText(Html.fromHtml(item.getStory()));
            // The listener is set again on every bind and uses the holder captured here, so a tap
            // toggles this row's story. The expanded state lives only in the view's visibility,
            // not in the QZW item.
            holder.root.setOnClickListener(v -> {
                if (holder.tvStory.getVisibility() == View.GONE) {
                    holder.tvStory.setVisibility(View.VISIBLE);
                } else {
                    holder.tvStory.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private LinearLayout root;
            private TextView tvStory;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                root = itemView.findViewById(R.id.root);
                tvStory = itemView.findViewById(R.id.tv_story);
                // Stories start collapsed whenever a holder is created.
                tvStory.setVisibility(View.GONE);
            }
        }
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the exit uses the same slide-right animation as the title-bar
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
