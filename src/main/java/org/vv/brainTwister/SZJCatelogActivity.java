/*
 * Shows the names derived from the SZJ entries for the id passed in the launching Intent, with the
 * screen title from the "title" extra. onCreate attaches an empty MyAdapter, then initData reads
 * the entries on a worker thread, turns them into names with getNames, and posts the names to
 * handler. The handler callback sets them on the adapter on the main thread. Tapping a name opens
 * SZJActivity with the same id and that name.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.SZJDataLoader;
import org.vv.vo.SZJ;

public class SZJCatelogActivity extends Activity {

    ListView lv;
    MyAdapter adapter;
    private static final int INIT_DATA = 0x1000;
    /**
     * Holds the full SZJ list from the last read; it is assigned on the worker thread inside
     * initData.
     */
    List<SZJ> list;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szj_catelog);
        ((TextView)findViewById(R.id.tv_app_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_left)
                .setOnClickListener(v -> {
                    finish();
                    overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
                });
        lv = findViewById(R.id.lv);
        lv.setOnItemClickListener((parent, view, position, rowId) -> {
            // getItem returns names.get(position), so the cast to String always holds for this
            // adapter.
            String name = (String) parent.getAdapter().getItem(position);
            Intent i = new Intent(SZJCatelogActivity.this, SZJActivity.class);
            // Passes the same id this screen loaded, so SZJActivity reads the same data before
            // applying the chosen name.
            i.putExtra("id", id);
            i.putExtra("name", name);
            startActivity(i);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
        // An empty names list makes getCount return 0 until the loaded names arrive.
        adapter = new MyAdapter(SZJCatelogActivity.this, new ArrayList<String>());
        lv.setAdapter(adapter);
        // The assignment inside the argument sets the id field before the worker thread starts and
        // before any row can be tapped.
        initData(id = getIntent().getStringExtra("id"));
    }

    /**
     * Created on the main thread with no Looper argument, so the callback that updates the adapter
     * runs on the main thread.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    private void initData(final String id) {
        new Thread(() -> {
            SZJDataLoader loader = new SZJDataLoader();
            list = loader.read(id);
            // Only the names go to the UI; the full list stays in the field.
            List<String> typeList = loader.getNames(list);
            Message msg = handler.obtainMessage(INIT_DATA);
            msg.obj = typeList;
            handler.sendMessage(msg);
        }).start();

    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == INIT_DATA) {
                List<String> list = (List<String>) msg.obj;
                // Replaces the adapter's names reference in place and redraws, so the adapter
                // attached in onCreate stays in use.
                adapter.setNames(list);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    }

    static class ViewHolder {
        TextView tv;
    }

    class MyAdapter extends BaseAdapter {

        List<String> names;
        LayoutInflater inflater;

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

        public MyAdapter(Context context, List<String> names) {
            inflater = LayoutInflater.from(context);
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Inflates a row only when the ListView has no view to recycle; otherwise it reuses
            // the ViewHolder stored in the row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_szj, parent, false);
                holder.tv = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String name = names.get(position);
            holder.tv.setText(name);
            return convertView;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back so the exit plays the slide-right animation that matches the title-bar
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
