/*
 * Lists the favorite items saved in favorite.xml under the app's files directory, loading them on
 * a worker thread and handing them to the main thread through a Handler. Tapping a row opens
 * ContentActivity with the item and a "from" value of "favorite". A long press removes the entry
 * from the file, shakes the row, and 800 ms later posts a REFRESH_FAVORITE message that drops it
 * from the list and redraws. The list field is shared by the loader thread, the adapter and the
 * handler callback.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.vv.business.DBManager;
import org.vv.business.GDTBanner;
import org.vv.vo.Item;

public class FavoriteActivity extends Activity {
    /**
     * Message codes for the handler: LOAD_FAVORITE is sent once when loading ends, and
     * REFRESH_FAVORITE carries the removed Item in obj.
     */
    private static final int LOAD_FAVORITE = 4096;
    private static final int REFRESH_FAVORITE = 4097;

    ImageView btnBack;
    ListView lvFavorite;
    MyAdapter adapter;
    DBManager dbManager;
    /**
     * Starts empty and is replaced by the loader thread. The adapter is attached only after that,
     * so no row can be clicked before the loaded list is in place.
     */
    List<Item> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        new GDTBanner(this);
        dbManager = new DBManager();
        btnBack = findViewById(R.id.btn_left);
        lvFavorite = findViewById(R.id.lv_favorite);
        btnBack.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
        lvFavorite.setOnItemClickListener((parent, view, position, id) -> {
            Item item = list.get(position);
            Intent intent = new Intent(FavoriteActivity.this, ContentActivity.class);
            intent.putExtra("content", item);
            intent.putExtra("from", "favorite");
            startActivity(intent);
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        });
        lvFavorite.setOnItemLongClickListener((parent, view, position, id) -> {
            Item item = list.get(position);
            // The entry is removed from the file now, and from the in-memory list only when the
            // adapter is refreshed, so the rows shown and the list stay in step.
            dbManager.removeFavorite(new File(getFilesDir(), "favorite.xml"), item);
            view.startAnimation(AnimationUtils.loadAnimation(FavoriteActivity.this, R.anim.vv_shake));
            Message msg = handler.obtainMessage();
            msg.what = REFRESH_FAVORITE;
            msg.obj = item;
            // The delay lets the shake start on the row before the refresh takes it out of the
            // list.
            handler.sendMessageDelayed(msg, 800);
            return true;
        });
        // The file is read off the main thread. setAdapter must run on the main thread, so the
        // thread only builds the adapter and signals LOAD_FAVORITE.
        new Thread(() -> {
            list = dbManager.getContentsInFavorite(new File(getFilesDir(), "favorite.xml"));
            adapter = new MyAdapter(this);
            handler.sendEmptyMessage(LOAD_FAVORITE);
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so its callback runs there.
     */
    Handler handler = new Handler(new MyHandlerCallback());

    class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;


        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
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
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view passed in is not reused.
            View v = inflater.inflate(R.layout.favorite_list_item, null, false);
            ((TextView) v.findViewById(R.id.tv_content)).setText(list.get(position).getContent());
            return v;
        }
    }

    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_FAVORITE:
                    lvFavorite.setAdapter(adapter);
                    break;
                case REFRESH_FAVORITE:
                    // msg.obj is the same object taken from the list on long press, so
                    // remove(Object) matches it even by identity. Only the first matching entry is
                    // removed.
                    list.remove(msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
