/*
 * Shows a RecyclerView of SZJ entries for the id and name passed by SZJCatelogActivity. onCreate
 * attaches an empty adapter, then loadData reads the entries for the id on a worker thread. It
 * hands the full list and the name to getListByType and posts the returned list to handler. The
 * handler callback, on the main thread, swaps the adapter's list and refreshes it. Each row shows
 * the content with every 。 turned into a line break, plus a story that is hidden until the row is
 * tapped.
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

import org.vv.business.SZJDataLoader;
import org.vv.vo.SZJ;

public class SZJActivity extends Activity {

    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szj);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.btn_left)
                .setOnClickListener(v -> {
                    finish();
                    overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
                });
        // Starting with an empty list makes getItemCount return 0 until the loaded list arrives.
        adapter = new RecyclerViewAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 4dp converted to pixels, e.g. 8 at density 2.0. SpaceItemDecoration applies it to all
        // four sides, so neighbouring items are separated by twice that amount.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        // id selects the data that is read and name selects what getListByType returns; both come
        // from the SZJCatelogActivity row that was tapped.
        loadData(getIntent().getStringExtra("name"), id);
    }

    /**
     * Bound to the main looper because it is created during field initialization on the main
     * thread, so the callback can touch the adapter.
     */
    Handler handler = new Handler(new MyHandlerCallback());
    private static final int INIT_DATA = 0x1000;

    private void loadData(final String name, final String id) {
        new Thread(() -> {
            SZJDataLoader loader = new SZJDataLoader();
            List<SZJ> list = loader.read(id);
            // Runs on the worker thread. The list that getListByType returns for the chosen name
            // is the one the screen shows.
            list = loader.getListByType(list, name);
            Message msg = handler.obtainMessage(INIT_DATA);
            msg.obj = list;
            handler.sendMessage(msg);
        }).start();
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == INIT_DATA) {
                List<SZJ> list = (List<SZJ>) msg.obj;
                // Swaps the list reference and redraws all rows; the worker never touches the
                // adapter directly.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
        private List<SZJ> list;

        public void setList(List<SZJ> list) {
            this.list = list;
        }

        public List<SZJ> getList() {
            return list;
        }

        public RecyclerViewAdapter(List<SZJ> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(SZJActivity.this).inflate(R.layout.item_szj, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            SZJ szj = list.get(position);
            // "A。B。" becomes "A<br>B<br>", so each sentence ending in 。 is drawn on its own line
            // without the full stop.
            holder.tv.setText(Html.fromHtml(szj.getContent().replaceAll("。", "<br>")));
            holder.tvStory.setText(Html.fromHtml(szj.getStory()));
            // Rebound on every bind using the final holder, so the toggle always affects this
            // row's story view. The open or closed state is kept only as view visibility.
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
                // Every new holder starts with its story collapsed.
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
            // The same offset on all four sides spaces items from each other and from the
            // RecyclerView edges.
            outRect.top = space;
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and finishes with the same slide-right animation as the button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
