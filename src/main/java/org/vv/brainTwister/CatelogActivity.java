/*
 * Shows one content category as a grid of sub-categories and opens the matching reader screen when
 * one is tapped. The category name arrives as the "name" intent extra and is stored in the name
 * field. The adapter, the view holders and the click listener all read that field to pick span
 * count, icons, button colours and the destination activity. loadData fetches the Type list
 * through DBManager on a worker thread and sends it back as a Load_Complete message, which
 * MyHandlerCallback applies to the adapter on the main thread.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.DBManager;
import org.vv.business.GDTBanner;
import org.vv.vo.Type;

public class CatelogActivity extends Activity{
	RecyclerView recyclerView;
	RecyclerViewAdapter adapter;
	/**
	 * Category name from the intent. It decides layout, colours, icons and where a tapped item
	 * leads, and onCreate assigns it before the adapter is attached.
	 */
	String name;
	ImageView btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catelog);
		new GDTBanner(this);
		
		TextView title=findViewById(R.id.tv_app_title);
		String appTitle=this.getIntent().getStringExtra("name");
		// The title shows the same "name" extra that later drives the click dispatch.
		title.setText(appTitle);
		
		btnBack = findViewById(R.id.btn_left);
		// Calling overridePendingTransition right after finish replaces the default exit animation
		// with a slide to the right. The hardware back key in onKeyDown uses the same pair.
		btnBack.setOnClickListener((v)-> {CatelogActivity.this.finish();
			CatelogActivity.this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);	
		});
		
		recyclerView = findViewById(R.id.recyclerView);
		// Starts empty, so getItemCount is 0 until Load_Complete swaps in the loaded list.
		adapter = new RecyclerViewAdapter(new  ArrayList<Type>());
		// Dispatches on the category name as read at click time, and a name not matched below
		// ignores the tap. Each branch starts its target screen and then overrides the enter
		// animation with a left slide.
		adapter.setClickListener(((type, position) -> {
			if ("脑筋急转弯".equals(name)){
				Intent intent=new Intent(CatelogActivity.this,ContentActivity.class);
				// The whole Type goes as a Serializable extra together with "from" set to "main".
				// ContentActivity needs that value to take its loading path instead of single-item
				// mode.
				intent.putExtra("type", type);
				intent.putExtra("from","main");
				startActivity(intent);
				CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}else if ("知识问答".equals(name)){
				Intent intent=new Intent(CatelogActivity.this,KnowledgeActivity.class);
				intent.putExtra("id",type.getId());
				startActivity(intent);
				CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}else if ("笑话".equals(name)){
				Intent intent=new Intent(CatelogActivity.this,ContentJokeActivity.class);
				intent.putExtra("id",type.getId());
				startActivity(intent);
				CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}else if ("绕口令".equals(name)){
				Intent intent=new Intent(CatelogActivity.this,ContentRKLActivity.class);
				intent.putExtra("id",type.getId());
				startActivity(intent);
				CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}else if ("谜语".equals(name)){
				// Only the ids "zimi" and "cy" open a screen here; any other id under this
				// category does nothing.
				if (type.getId().equals("zimi")){
					Intent intent=new Intent(CatelogActivity.this,ContentZIMIActivity.class);
					intent.putExtra("id",type.getId());
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}else if (type.getId().equals("cy")){				
					Intent intent=new Intent(CatelogActivity.this,ContentMYCYActivity.class);
					intent.putExtra("id",type.getId());
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}
			}else if ("国学经典".equals(name)){
				// Ids "poem.xml", "bjx.txt" and "qzw.txt" have their own screens. Every other id
				// falls through to SZJCatelogActivity, with its id and its name as title.
				if (type.getId().equals("poem.xml")){
					Intent intent=new Intent(CatelogActivity.this,PoemCatelogActivity.class);
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}else if (type.getId().equals("bjx.txt")){
					Intent intent=new Intent(CatelogActivity.this,BJXCatelogActivity.class);
					intent.putExtra("id",type.getId());
					intent.putExtra("title",type.getName());
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}else if (type.getId().equals("qzw.txt")){
					Intent intent=new Intent(CatelogActivity.this,QZWActivity.class);
					intent.putExtra("id",type.getId());
					intent.putExtra("title",type.getName());
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}else{
					Intent intent=new Intent(CatelogActivity.this,SZJCatelogActivity.class);
					intent.putExtra("id",type.getId());
					intent.putExtra("title",type.getName());
					startActivity(intent);
					CatelogActivity.this.overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
				}
			}
		}));
		// Must be set before setAdapter and loadData, because creating and binding view holders
		// read name to choose colours and icons.
		name = this.getIntent().getStringExtra("name");
		// Three columns for this one category and two for every other, always in a vertical
		// staggered grid.
		if("脑筋急转弯".equals(name)){
			recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
		}else{
			recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
		}
		//设置item margin
		int space=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // 4dp converted to pixels for the screen density, e.g. 8px at a density of 2.0. Every item
        // gets this on all four sides, so adjacent items end up twice that far apart.
        SpaceItemDecoration decoration=new SpaceItemDecoration(space);
        recyclerView.addItemDecoration(decoration);
		recyclerView.setAdapter(adapter);
		// The category name doubles as DBManager's lookup key for its sub-categories.
		loadData(name);
	}
	
	/**
	 * Pads every item by the same pixel amount on all four sides, whatever its position in the
	 * grid.
	 */
	static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		private int space;
		
		public SpaceItemDecoration(int space) {
			super();
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {
			outRect.top = space;
			outRect.left = space;
			outRect.right = space;
			outRect.bottom = space;
		}
	}

	/**
	 * Fired by the adapter when an item's label is tapped, carrying the bound Type and its adapter
	 * position.
	 */
	public interface OnRecycleItemClickListener{
		public void onItemClick(Type type, int position);

	}
	
	/**
	 * Non-static inner class, so it can read the activity's name field and resources. setList
	 * replaces the list wholesale, and the caller must then call notifyDataSetChanged.
	 */
	class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
		private List<Type> list;
		private OnRecycleItemClickListener clickListener;
		
		public void setList(List<Type> list) {
			this.list = list;
		}
		
		public List<Type> getList() {
			return list;
		}

		public RecyclerViewAdapter(List<Type> list) {
			this.list = list;
		}	
		
		public void setClickListener(OnRecycleItemClickListener clickListener){
			this.clickListener = clickListener;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflates main_gv_item without attaching it, because the RecyclerView adds the view
			// itself.
			return new MyViewHolder(LayoutInflater.from(CatelogActivity.this).inflate(R.layout.main_gv_item, parent,false));
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			final Type type = this.list.get(position);
			holder.tvName.setText(type.getName());
			// Icons are chosen by position: position 0 loads drawable ic_nj_1, position 1 loads
			// ic_nj_2, and so on, so these drawables must follow list order. Bounds are set by
			// hand because setCompoundDrawables uses the drawable's own bounds, unlike the
			// WithIntrinsicBounds variant.
			if ("脑筋急转弯".equals(name)){
				int resId = getResources().getIdentifier("ic_nj_"+(position+1), "drawable", getPackageName());
				Drawable drawable = getResources().getDrawable(resId);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.tvName.setCompoundDrawables(null, drawable, null, null);
                int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                holder.tvName.setCompoundDrawablePadding(padding);
			}
			// Each bind installs a fresh listener that captures this row's Type and position.
			// clickListener must already be set, which onCreate does before attaching the adapter.
			holder.tvName.setOnClickListener((V)->{clickListener.onItemClick(type, position);});			
		}
		@Override
		public int getItemCount() {return list.size();}	

		class MyViewHolder extends RecyclerView.ViewHolder{
			private TextView tvName;

			public MyViewHolder(View itemView) {
				super(itemView);
				tvName = itemView.findViewById(R.id.tv_name);
				// The background defaults to btn_red. The empty branch keeps red for "脑筋急转弯", and
				// any name not listed here also stays red.
				int drawable = R.drawable.btn_red;
				if ("脑筋急转弯".equals(name));
				else if ("知识问答".equals(name))drawable = R.drawable.btn_orange;
				else if ("笑话".equals(name))drawable = R.drawable.btn_purple;
				else if ("绕口令".equals(name))drawable = R.drawable.btn_green;
				else if ("谜语".equals(name))drawable = R.drawable.btn_blue;
				
				// setBackground exists only from API 16, so older devices fall back to
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					tvName.setBackground(ResourcesCompat.getDrawable(getResources(), drawable, null));
				}else{
					tvName.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), drawable, null));
				}
			}
		}
	}
	
	/**
	 * Message codes passed between loadData and MyHandlerCallback; Load_Complete works out to
	 * 0x1001.
	 */
	private static final int Load_Data=0x1000;
	private static final int Load_Complete =Load_Data+1;
	/**
	 * Created with no Looper argument while the activity is constructed on the main thread, so its
	 * callbacks run there and may touch views.
	 */
	Handler handler = new Handler(new MyHandlerCallback());	
	
	/**
	 * 加载当前栏目数据
	 */
	private void loadData(final String xpath) {
    	this.handler.sendEmptyMessage(Load_Data);
    	// DBManager.getTypes runs off the main thread. Its result travels as msg.obj, so the
    	// adapter is only changed on the main thread.
    	new Thread(()-> {
    		DBManager dbManager = new DBManager();
    		ArrayList<Type> list = dbManager.getTypes(xpath);
    		Message msg = handler.obtainMessage(Load_Complete);
    		msg.obj = list;
    		handler.sendMessage(msg);
    	}).start();
    }
	

	/**
	 * Applies a Load_Complete result: a null list leaves the adapter untouched, otherwise the
	 * adapter's list reference is replaced and the whole grid redrawn. Returning true marks the
	 * message as handled.
	 */
	class MyHandlerCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == Load_Complete){
				if (msg.obj != null){
					List<Type> list = (List<Type>)msg.obj;
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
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
	
	/**
	 * 物理返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the exit uses the right-slide animation instead of the default
		// one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CatelogActivity.this.finish();
			CatelogActivity.this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
