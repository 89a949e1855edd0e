/*
 * Shows a slideshow of adverts passed in through the "items" intent extra, one SlideItem at a
 * time. onCreate records the screen width, creates the ActivityRoutes lookup, binds the views and
 * then shows the first item. Each later item is reached through onClick, which either advances
 * itemIndex and calls showAdvert again or, after the last item, finishes with the push animation.
 * Tapping the image opens the activity that ActivityRoutes maps the item's toModel to.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.ActivityRoutes;
import com.teltenex.app.model.SlideItem;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class AdvertActivity extends BaseActivity implements View.OnClickListener{
	LinearLayout closeButton;
	RelativeLayout advertLayout;
	private TextView advertText;
	private ImageView advertImage;
	/**
	 * Maps an item's toModel string to a class name. It is created in onCreate, so the click
	 * handling relies on onCreate having run.
	 */
	private ActivityRoutes advertHelper=null;
	private List items=new ArrayList();
	/**
	 * Index into items of the advert on screen; it starts at 0 and only moves forward.
	 */
	private int itemIndex=0;
	private SlideItem currentItem;
	int screenWidth;
	
	private void needsActivityRegistration(){
		// Without an "items" extra nothing is shown. The list is expected to hold at least one
		// SlideItem, because item 0 is read straight away.
		if(getIntent().getSerializableExtra("items")==null){
			return;
		}
		items=(List) getIntent().getSerializableExtra("items");
		currentItem=(SlideItem) items.get(itemIndex);
		showAdvert();
	}
	
	private void initViews(){
		closeButton=(LinearLayout) findViewById(R.id.close_btn);
		advertLayout=(RelativeLayout) findViewById(R.id.advert_layout_bg);
		advertText=(TextView) findViewById(R.id.advert_text);
		advertImage=(ImageView) findViewById(R.id.advert_img);
		
		closeButton.setOnClickListener(this);
		advertImage.setOnClickListener(this);
	}
	
	
	private void showAdvert(){
		
		// A null or empty context hides the caption view.
		if(currentItem.context==null || currentItem.context.equals("")){
			advertText.setVisibility(View.GONE);
		}else{
			advertText.setText(currentItem.context);
			advertText.setTextColor(Color.parseColor("#434343"));
		}
		
		ImageLoader.getInstance().displayImage(currentItem.imgUrl, advertImage, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				ViewGroup.LayoutParams params=view.getLayoutParams();
				
				// scale the image relative to a 720px wide design
				if(loadedImage!=null){
					// Both sides are scaled by screenWidth/720, which keeps the bitmap's aspect
					// ratio: a 360x180 bitmap on a 1080px-wide screen becomes 540x270. The layout
					// and close button are made visible only here, so a failed or cancelled load
					// leaves their visibility unchanged.
					params.width=(int) (loadedImage.getWidth()/(float)720*screenWidth);
					params.height=(int) (loadedImage.getHeight()/(float)720*screenWidth);
					view.setLayoutParams(params);
					view.invalidate();
					advertLayout.setVisibility(View.VISIBLE);
					closeButton.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});

		closeButton.invalidate();
		advertText.invalidate();
		advertImage.invalidate();
	}
    /**
     * Finishes when the back key is released (ACTION_UP), then still passes the event on to the
     * default dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event){
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP){
			finish();
			overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
		}
		return super.dispatchKeyEvent(event);
	}
	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			// On the last item, for example index 2 of 3, the close button finishes the activity
			// instead of advancing.
			if(itemIndex<items.size()-1){
				itemIndex++;
				currentItem=(SlideItem) items.get(itemIndex);
				showAdvert();
			}else{
				finish ();
				overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
			}
			
			break;
		case R.id.advert_img:
			// Only items whose toModel resolves to a class name react to a tap; any other item is
			// ignored.
			if((advertHelper.getActivityClass(currentItem.toModel))!=null && !currentItem.toModel.equals("")){
				// A "Chat" target starts no activity and does not advance the slideshow. It only
				// calls CommonUtil2.registerAndLogin when LoginManager reports a logged-in user.
				if(currentItem.toModel.equals("Chat")){
					if(LoginManager.isLoggedIn()){
						CommonUtil2.registerAndLogin(this, null, 0);
					}
					break;
				}
				try {
					Intent intent=new Intent(this, Class.forName(advertHelper.getActivityClass(currentItem.toModel)));
					intent.putExtra("toWhere", advertHelper.getActivityClass(currentItem.toModel));
					// The click parameter is left out when it is the literal text "null".
					if(!currentItem.clickToParam.equals("null")){
						intent.putExtra("click_to_param", currentItem.clickToParam);
					}
					startActivity(intent);
					// After the target starts, the slideshow advances or finishes exactly as the
					// close button does.
					if(itemIndex<items.size()-1){
						itemIndex++;
						currentItem=(SlideItem) items.get(itemIndex);
						showAdvert();
					}else{
						finish ();
						overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
					}
					
				} catch (ClassNotFoundException e) {
					// A class name that cannot be loaded is only logged, and the slideshow stays
					// on the current item.
					e.printStackTrace();
				}
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_advert_activity_layout);
		
		DisplayMetrics dm = new DisplayMetrics();
	    this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    
	    screenWidth = dm.widthPixels;
		
		advertHelper=new ActivityRoutes();
		initViews();
		// Must run last: showAdvert writes into the bound views, and its image listener scales
		// with screenWidth.
		needsActivityRegistration();
	}
	
	
}
