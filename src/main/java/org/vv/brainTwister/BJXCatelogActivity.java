/*
 * Lists the entries of one data set in a six-column grid and lets a side bar filter them by the
 * first letter of their pinyin. onCreate shows the "title" extra, configures the pinyin format,
 * grid and spacing, then passes the "id" extra to loadData. The worker thread fills map and
 * letters and sends the full list to the handler. The handler's callback displays that list and
 * gives letters to the side bar, so side-bar selections only begin after loading. Tapping a cell
 * opens BJXActivity for that entry.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.vv.business.BJXDataLoader;
import org.vv.business.GDTBanner;
import org.vv.custom.WaveSideBar;
import org.vv.vo.LastName;

public class BJXCatelogActivity extends Activity {

    private static final int INIT_DATA = 4096;
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    WaveSideBar waveSideBar;
    /**
     * Groups keyed by the uppercase first pinyin letter, plus the "全" key holding the full list;
     * the side bar's selected item is used as the lookup key.
     */
    ArrayMap<String, List<LastName>> map = new ArrayMap<>();
    /**
     * Index labels for the side bar, each one once; filled on the worker thread and sorted before
     * the message is sent.
     */
    List<String> letters = new ArrayList<>();
    HanyuPinyinOutputFormat outputFormat;
    Handler handler = new Handler(new MyHandlerCallback());
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjx_catelog);
        new GDTBanner(this);

        TextView tv = findViewById(R.id.tv_app_title);
        String title = getIntent().getStringExtra("title");
        tv.setText(title);

        waveSideBar = findViewById(R.id.waveSideBar);
        // Uppercase, tone-free output that writes ü as "v", so each reading starts with a single
        // uppercase Latin letter.
        outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Replaces the adapter's list with the chosen group; the items come from letters, whose
        // entries all match keys added to map during loading.
        waveSideBar.setOnSelectIndexItemListener(item -> {
            Log.d("", item);
            List<LastName> data = map.get(item);
            adapter.setList(data);
            adapter.notifyDataSetChanged();
        });

        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.btn_left).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        // Starts with an empty list, so getItemCount returns 0 until the data arrives.
        adapter = new RecyclerViewAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

        // Converts 4 dp to pixels for the screen density; for example, 4 dp at density 2.0 gives 8
        // px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        loadData(id);
    }


    private void loadData(final String file) {
        new Thread(() -> {
            BJXDataLoader dataLoader = new BJXDataLoader();
            List<LastName> list = dataLoader.read(file);
            // The full list is stored under "全" and shown first; the letter groups built below
            // hold the same LastName objects in separate lists.
            map.put("全", list);
            letters.add("全");
            try {
                for (LastName lastName : list) {
                    String name = lastName.getName();
                    // Takes the first reading of the name's first character and keeps its first
                    // letter; for example, the reading "ZHANG" gives "Z".
                    String first = PinyinHelper.toHanyuPinyinStringArray(
                            name.charAt(0), outputFormat)[0].substring(0, 1);
                    // Checked before adding so each letter is listed once.
                    if (!letters.contains(first)) {
                        letters.add(first);
                    }
                    // Appends to an existing group or starts a new one, so entries keep their
                    // original order within each letter.
                    if (map.containsKey(first)) {
                        map.get(first).add(lastName);
                    } else {
                        List<LastName> group = new ArrayList<>();
                        group.add(lastName);
                        map.put(first, group);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                // If the format is rejected, the loop stops at that entry. The groups and letters
                // built so far are still sorted and sent.
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            // Natural String order puts A to Z first and "全" last, because its code point is above
            // the Latin letters.
            Collections.sort(letters);

            Message msg = handler.obtainMessage(INIT_DATA);
            msg.obj = list;
            handler.sendMessage(msg);
        }).start();
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == INIT_DATA) {
                List<LastName> list = (List<LastName>) msg.obj;
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Runs after the worker has finished adding to letters, so the side bar receives
                // the complete sorted index.
                String[] indexArray = letters.toArray(new String[letters.size()]);
                waveSideBar.setIndexItems(indexArray);
            }
            return true;
        }
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
        private List<LastName> list;

        /**
         * Only swaps the reference; callers must call notifyDataSetChanged afterwards for the grid
         * to redraw.
         */
        public void setList(List<LastName> list) {
            this.list = list;
        }

        public List<LastName> getList() {
            return list;
        }

        public RecyclerViewAdapter(List<LastName> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(BJXCatelogActivity.this)
                    .inflate(R.layout.item_bjx, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv.setText(list.get(position).getName());
            holder.tv.setOnClickListener(view -> {
                Intent i = new Intent(BJXCatelogActivity.this, BJXActivity.class);
                // The id is turned into a string and sent as "fileName", which BJXActivity passes
                // to readZip.
                i.putExtra("fileName", "" + list.get(position).getId());
                startActivity(i);
                overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }

    /**
     * Gives every side of each cell the same margin, so neighbouring cells sit 2 × space apart and
     * the outer edges keep one space.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.top = space;
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the left button: it finishes with the right-slide animation and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
