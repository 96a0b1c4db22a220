/*
 * Presents question-and-answer items one at a time, with previous/next navigation, answer reveal,
 * copy, share and favourites. When "from" is "main", it takes a Type and disables every button. It
 * then loads that category's items through DBManager on a worker thread, shuffles them and signals
 * LOAD_CONTENT, after which MyHandlerCallback enables the controls and shows the item at current.
 * Any other "from" value shows the single Item passed in the "content" extra. Every button handler
 * shares list and current and reads list.get(current).
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.vv.business.DBManager;
import org.vv.vo.Item;
import org.vv.vo.Type;

public class ContentActivity extends Activity {
	TextView tvAppTitle, tvContent;
	Button btnAnswer,btnPrevious, btnNext, btnShare,btnCopy;
	ImageView btnBack, btnAddFavorite;
	Type type;
	ProgressDialog progressDialog;
	DBManager dbManager;
	
	/**
	 * Filled once: either by the worker thread before LOAD_CONTENT is sent, or with the single
	 * passed item. Button handlers only read it after that.
	 */
	ArrayList<Item> list=new ArrayList<Item>();
	/**
	 * Index into list. Navigation keeps it within 0..size-1 by wrapping.
	 */
	int current=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		dbManager=new DBManager();
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(getString(R.string.catelog_loading));

        tvAppTitle = findViewById(R.id.tv_app_title);
        tvContent = findViewById(R.id.tv_content);
        btnAnswer = findViewById(R.id.btn_answer);
        btnBack = findViewById(R.id.btn_left);
        btnPrevious = findViewById(R.id.btn_previous);
        btnNext = findViewById(R.id.btn_next);
        btnAddFavorite = findViewById(R.id.btn_favorite);
        btnShare = findViewById(R.id.btn_share);
        btnCopy = findViewById(R.id.btn_copy);
        
        /** 复制按钮 */
        btnCopy.setOnClickListener((V)->{
        	// Copies the displayed question text. In loading mode the button stays disabled until
        	// the list is non-empty, so get(current) always has an entry.
        	String content = list.get(current).getContent();
        	ClipboardManager cm = (ClipboardManager)ContentActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        	cm.setText(content);
        	Toast.makeText(ContentActivity.this,"已经复制题目内容",Toast.LENGTH_SHORT).show();
        });

        /** 分享按钮 */
        btnShare.setOnClickListener((V)->{
        	String text = list.get(current).getContent();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "脑筋急转弯");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ContentActivity.this.startActivity(Intent.createChooser(intent,"分享"));
        });  
        
        /** 加入收藏 */
        this.btnAddFavorite.setOnClickListener((V)->{
        	// Favourites are kept in favorite.xml under the app's private files directory, and
        	// DBManager.addFavorite receives that file and the current Item.
        	File file = new File(ContentActivity.this.getFilesDir(),"favorite.xml");
        	dbManager.addFavorite(file, this.list.get(current));
        	Toast.makeText(ContentActivity.this,"已添加到收藏夹",Toast.LENGTH_SHORT).show();
        });
        // A long press opens the favourites list instead of adding to it. Returning true consumes
        // the long press, so the plain click does not also fire.
        this.btnAddFavorite.setOnLongClickListener((V)->{
        	startActivity(new Intent(this, FavoriteActivity.class));
        	overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        	return true;
        });

        /** 答案按钮 */ 
        this.btnAnswer.setOnClickListener((V) ->{
			// The button's label doubles as its state. While it reads "查看答案", a tap shows the
			// answer on the button itself; once the answer is shown, a tap copies it. Navigation
			// resets the label from R.string.answer.
			if (btnAnswer.getText().toString().equals("查看答案")) {
				btnAnswer.setText(list.get(current).getAnswer());
			} else {
				String text = list.get(current).getAnswer();
				ClipboardManager cm = (ClipboardManager)ContentActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(text);
				Toast.makeText(ContentActivity.this,"已复制答案内容",Toast.LENGTH_SHORT).show();
			}
		});

        /** 返回按钮 */
        this.btnBack.setOnClickListener((V)-> {
        	this.finish();
        	this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });

        /** 上一题按钮 */
        this.btnPrevious.setOnClickListener((V)-> {
        	// Wraps backwards: with 10 items, current 0 becomes 9.
        	this.current--;
			if (this.current < 0)
				this.current = list.size()-1;
			this.tvContent.setText(list.get(current).getContent());						
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.vv_alpha_in);
			this.tvContent.startAnimation(anim);				
			// Resets the answer button to its label text for the newly shown question.
			this.btnAnswer.setText(this.getString(R.string.answer));				
			anim = AnimationUtils.loadAnimation(this, R.anim.vv_shake);
			this.btnPrevious.startAnimation(anim);
        });
        
        /** 下一题按钮 */
        this.btnNext.setOnClickListener((V) ->{
			// Wraps forwards: with 10 items, current 9 becomes 0.
			this.current++;
			if (this.current >= list.size())
				this.current = 0;
			this.tvContent.setText(list.get(current).getContent());						
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.vv_alpha_in);
			this.tvContent.startAnimation(anim);				
			this.btnAnswer.setText(this.getString(R.string.answer));				
			anim = AnimationUtils.loadAnimation(this, R.anim.vv_shake);
			this.btnNext.startAnimation(anim);
        });
        
        String from = this.getIntent().getStringExtra("from");
		// The "from" extra must be present here; CatelogActivity sends "main".
		if (from.equals("main")) {
			type = (Type)this.getIntent().getSerializableExtra("type");
			this.tvAppTitle.setText(type.getName());			
			// Every action button stays disabled until LOAD_CONTENT finds items, since each
			// handler reads list.get(current).
			btnPrevious.setEnabled(false);
			btnNext.setEnabled(false);
			btnAnswer.setEnabled(false);
			btnAddFavorite.setEnabled(false);
			btnShare.setEnabled(false);
			btnCopy.setEnabled(false);
			this.handler.sendEmptyMessage(LOAD_START);
			new Thread(()->{
				// Category "16" is read with getTextItems; every other id uses getItems.
				if (type.getId().equals("16")){
					list.addAll(dbManager.getTextItems(type.getId()));
				}else{
					list.addAll(dbManager.getItems(type.getId()));
				}
				// Shuffling on the worker thread, before the message is sent, gives a new order on
				// each visit while current still starts at 0.
				Collections.shuffle(list);
				handler.sendEmptyMessage(LOAD_CONTENT);
			}).start();
				
		} else {
			// Single-item mode shows the answer directly and hides navigation and favourites; the item
			// is the list's only entry, so copy and share read it.
			this.btnPrevious.setVisibility(View.GONE);
			this.btnNext.setVisibility(View.GONE);
			this.btnAnswer.setEnabled(false);	
			this.btnAddFavorite.setVisibility(View.GONE);	
			Item item = (Item)this.getIntent().getSerializableExtra("content");
			list.add(item);
			btnAnswer.setText(item.getAnswer());
			tvContent.setText(item.getContent());
		}
	}

	/**
	 * LOAD_CONTENT is 0x1000 and LOAD_START is 0x1001. The handler below is created during
	 * construction, so it already exists when onCreate sends LOAD_START.
	 */
	private static final int LOAD_CONTENT= 0x1000;
	private static final int LOAD_START=LOAD_CONTENT + 1;
	Handler handler = new Handler(new MyHandlerCallback());	

	class MyHandlerCallback implements Handler.Callback{
		@Override
		public boolean handleMessage(Message msg) {
			// LOAD_START shows the spinner. LOAD_CONTENT hides it and, only when items were
			// loaded, enables the buttons and shows the item at current; an empty result leaves
			// every button disabled.
			switch (msg.what) {
				case LOAD_START:
					if (progressDialog != null && !progressDialog.isShowing())
						progressDialog.show();
					break;
				case LOAD_CONTENT:
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					if (list.size()> 0) {
						btnNext.setEnabled(true);
						btnAnswer.setEnabled(true);
						btnAddFavorite.setEnabled(true);
						btnShare.setEnabled(true);
						btnCopy.setEnabled(true);
						btnPrevious.setEnabled(true);

						// current is still 0 here, so this shows the first item after shuffling.
						Item item=list.get(current);
						tvContent.setText(item.getContent());						
						Animation anim = AnimationUtils.loadAnimation(ContentActivity.this, R.anim.vv_alpha_in);
						tvContent.startAnimation(anim);
					}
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
	
	/**
	 * 物理返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back so the exit uses the same right-slide animation as the header button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ContentActivity.this.finish();
			ContentActivity.this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
