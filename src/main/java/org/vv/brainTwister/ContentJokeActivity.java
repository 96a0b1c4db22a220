/*
 * Reads a set of jokes from an AES-encrypted XML resource chosen by the "id" extra, and lets the
 * user page through them, jump to a random one or share the current one. readTask is posted to the
 * handler, so it runs on the main thread. It decrypts and parses the resource into Joke objects
 * and sends them as LOAD_COMPLETE. MyHandlerCallback copies them into list, enables the buttons,
 * which start disabled, and shows a random joke.
 */
package org.vv.brainTwister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.business.FileEncryptUtils;
import org.vv.vo.Joke;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ContentJokeActivity extends Activity {
	TextView tvContent;
	Button btnPrevious, btnNext, btnRandom;
	ImageView btnBack,btnShare;
	int current=0;
	ArrayList<Joke> list=new ArrayList<Joke>();
	String id;
	/**
	 * Filled in by readTask from FileEncryptUtils and used to wrap the resource stream.
	 */
	Cipher cipher=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke_content);
		id=this.getIntent().getStringExtra("id");

		this.btnPrevious = findViewById(R.id.btn_previous);
        this.btnNext = findViewById(R.id.btn_next);
        this.btnRandom = findViewById(R.id.btn_random);
        this.btnPrevious.setEnabled(false);
		this.btnNext.setEnabled(false);
		this.btnRandom.setEnabled(false);

        this.btnBack = findViewById(R.id.btn_left);        
        this.btnBack.setOnClickListener((V) ->{
			ContentJokeActivity.this.finish();
			ContentJokeActivity.this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});
        
        this.btnShare = findViewById(R.id.btn_share);   
        this.btnShare.setEnabled(false);
        this.btnShare.setOnClickListener((V)->{
        	Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, this.list.get(current).getName());
			intent.putExtra(Intent.EXTRA_TEXT, this.list.get(current).getContent());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ContentJokeActivity.this.startActivity(Intent.createChooser(intent,"分享"));
        });
        
        
        this.btnPrevious.setOnClickListener((V) ->{
			// Wraps: stepping back from 0 lands on the last index.
			this.current--;
			if (this.current < 0)
				this.current = this.list.size()-1;
			Joke joke=list.get(current);
			// Shows the title, a blank line, then the content indented by two full-width spaces.
			this.tvContent.setText(joke.getName()+"\n\n　　"+joke.getContent());						
		});
        
        
        this.btnNext.setOnClickListener((V)-> {
			this.current++;
			// Wraps: stepping past the last index returns to 0.
			if (this.current > this.list.size()-1)
				this.current = 0;
			Joke joke=list.get(current);
			this.tvContent.setText(joke.getName()+"\n\n　　"+joke.getContent());						
		});
      
        this.btnRandom.setOnClickListener((V)->{
			// Picks an index from 0..size-1, e.g. 5 jokes give 0 to 4. It can only run on a
			// non-empty list, because the button is enabled only then.
			this.current = new Random().nextInt(this.list.size());
			Joke joke=list.get(current);
			this.tvContent.setText(joke.getName()+"\n\n　　"+joke.getContent());	
        });
        
        // Looked up after the listeners are set, which works because they only read tvContent when
        // clicked, after onCreate has finished.
        tvContent = findViewById(R.id.tv_content);        
        // post queues readTask on the handler's main looper, so it runs after onCreate returns
        // rather than on a worker thread.
        handler.post(readTask);
	}
	
	Handler handler=new Handler(new MyHandlerCallback());
	Runnable readTask=new Runnable(){
		@Override
		public void run() {
			try {
				cipher=FileEncryptUtils.getDecodeAESCipher();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Document doc=null;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder= factory.newDocumentBuilder();
				// The classpath path is built from id, e.g. id "a" gives org/vv/data/joke/a.xml,
				// and the bytes are decrypted as the parser reads them.
				doc = builder.parse(new CipherInputStream(this.getClass().getClassLoader().getResourceAsStream("org/vv/data/joke/"+id+".xml"),cipher));
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			
			Element root = doc.getDocumentElement();
			NodeList  catelogs= root.getElementsByTagName("catelog");		
			int length=catelogs.getLength();
			ArrayList<Joke> list=new ArrayList<Joke>(length);
			// Each catelog element's first child node supplies the title and its last child node
			// the content.
			for (int i = 0; i < length; i++) {
				Element item = (Element) catelogs.item(i);
				Node name = item.getFirstChild();
				String title=name.getTextContent();
				Node content = item.getLastChild();
				String text=content.getTextContent();
				list.add(new Joke(title,text));	
			}	
			// The result goes through the handler, so the callback alone updates list and views.
			Message msg=handler.obtainMessage(LOAD_COMPLETE);
			msg.obj=list;
			handler.sendMessage(msg);
		}		
	};
	
	class MyHandlerCallback implements Handler.Callback{
		@Override
		public boolean handleMessage(Message msg) {
			// Clears before adding, so a repeated load replaces the jokes rather than duplicating
			// them.
			if (msg.what == LOAD_COMPLETE && msg.obj != null) {
				ContentJokeActivity.this.list.clear();
				ContentJokeActivity.this.list.addAll((ArrayList<Joke>)msg.obj);
				if (ContentJokeActivity.this.list.size() > 0) {
					ContentJokeActivity.this.btnPrevious.setEnabled(true);
					ContentJokeActivity.this.btnNext.setEnabled(true);
					ContentJokeActivity.this.btnRandom.setEnabled(true);
					ContentJokeActivity.this.btnShare.setEnabled(true);

					// Starts at a random joke instead of the first.
					ContentJokeActivity.this.current = new Random().nextInt(ContentJokeActivity.this.list.size());
					Joke joke = ContentJokeActivity.this.list.get(ContentJokeActivity.this.current);
					ContentJokeActivity.this.tvContent.setText(joke.getName() + "\n\n　　" + joke.getContent());
				}
			}

			return true;
		}
	}

    private static final int LOAD_COMPLETE=0x2001;
    private static final int LOAD_START =0x2000;

    @Override
	protected void onDestroy() {
    	// Drops readTask if it is still queued when the activity is destroyed.
    	handler.removeCallbacks(readTask);
		super.onDestroy();
	}

	/**
	 * 物理返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first key-down acts, so holding back does not run
		// finish again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ContentJokeActivity.this.finish();
			ContentJokeActivity.this.overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
