/*
 * Shows a scrollable list of poems and opens one when a row is tapped. onCreate builds the list
 * with an empty backing list, then loadData fetches the poems on a worker thread and posts them to
 * handler. The handler callback runs on the main thread, stores the result in the shared list
 * field and attaches a new MyAdapter, which reads that field for its count, items and rows. The
 * back button and the hardware back key both finish with the same slide-right animation.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.GDTBanner;
import org.vv.business.PoemLoader;
import org.vv.vo.Poem;

/**
 * Lists poems from PoemLoader.getPoemList(), loaded off the main thread. Tapping a row opens
 * PoemContentActivity with that Poem.
 */
public class PoemCatelogActivity extends Activity {
    MyAdapter adapter;
    ListView lvCatelog;
    ImageView ivBack;
    /**
     * Shared by MyAdapter and the row click listener. It starts empty, so getCount returns 0 until
     * loading completes, and only the handler callback replaces it.
     */
    List<Poem> list = new ArrayList<>();
    PoemLoader dataLoader;
    private static final int Load_Data = 0x1000;
    /**
     * Message code whose msg.obj carries the loaded List of Poem from the worker thread.
     */
    private static final int Load_Complete = 0x1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catelog_poem);
        new GDTBanner(this);
        ivBack=findViewById(R.id.btn_left);
        ivBack.setOnClickListener((v)->{
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
        dataLoader = new PoemLoader();
        lvCatelog = findViewById(R.id.lv_catelog);
        // position indexes this same list field that the adapter renders, so the tapped row and
        // the opened poem always match.
        lvCatelog.setOnItemClickListener((a, v, position, id) -> {
            Poem poem = list.get(position);
            Intent i = new Intent(PoemCatelogActivity.this, PoemContentActivity.class);
            // The Poem is sent as a Serializable extra under the key "poem"; PoemContentActivity
            // reads it back with getSerializableExtra using the same key.
            i.putExtra("poem", poem);
            startActivityForResult(i, 0x1234);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
        adapter = new MyAdapter(PoemCatelogActivity.this);
        lvCatelog.setAdapter(adapter);
        loadData();
    }

    /**
     * Built during field initialization on the main thread with no Looper argument, so it binds to
     * the main looper and MyHandlerCallback runs there. The worker thread relies on this to get
     * its result onto the UI thread.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    private void loadData() {
        handler.sendEmptyMessage(Load_Data);
        new Thread(() -> {
            // Runs on the worker thread. This local list shadows the field, so the field changes
            // only when the handler receives the message.
            List<Poem> list = dataLoader.getPoemList();
            Message msg = handler.obtainMessage(Load_Complete);
            msg.obj = list;
            handler.sendMessage(msg);
        }).start();
    }

    class MyHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Load_Complete) {
                if (msg.obj != null) {
                    list = (List<Poem>) msg.obj;
                    // Sets a new adapter instead of calling notifyDataSetChanged; this works
                    // because MyAdapter reads the outer list field. A null result keeps the list
                    // that is already shown.
                    adapter = new MyAdapter(PoemCatelogActivity.this);
                    lvCatelog.setAdapter(adapter);
                }

            }
            return true;
        }
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvType;
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;


        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            Poem poem = list.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_item, null, false);
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                holder.tvType = convertView.findViewById(R.id.tv_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // For a title X the first line reads 《X》. The second line is getChaodai(), then " - ",
            // then getAuthor().
            holder.tvTitle.setText("《" + poem.getTitle() + "》");
            holder.tvType.setText(poem.getChaodai() + " - " + poem.getAuthor());
            return convertView;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself so it can apply the slide-right exit animation, and returns true to
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
