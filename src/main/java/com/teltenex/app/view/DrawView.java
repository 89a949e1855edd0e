/*
 * A square lottery panel inflated from a layout holding twelve prize images, a start button and a
 * text showing the remaining chances. setPrizes loads image URLs from LotteryGift entries into the
 * twelve slots. startDraw locks the button and runs a DrawViewTickRunnable for this view on a new
 * thread. submitDrawResult sends the chosen gift code in a request made through
 * DrawResultCallback. Thirteen background bitmaps are decoded once in the constructor and recycled
 * in onDetachedFromWindow. Because of that, a detached instance cannot be reattached with working
 * bitmaps.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.LotteryGift;
import com.teltenex.app.utils.CommonUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DrawView extends LinearLayout {

	/**
	 * Prize slots in layout order. setPrizes fills slot n from the list entry at index n.
	 */
	private ImageView prizeImage0;
	private ImageView prizeImage1;
	private ImageView prizeImage2;
	private ImageView prizeImage3;
	private ImageView prizeImage4;
	private ImageView prizeImage5;
	private ImageView prizeImage6;
	private ImageView prizeImage7;
	private ImageView prizeImage8;
	private ImageView prizeImage9;
	private ImageView prizeImage10;
	private ImageView prizeImage11;

	ImageView beginButton;

	List prizeList = new ArrayList();

	private Bitmap bgBitmap0;
	Bitmap bgBitmap1;
	Bitmap bgBitmap2;
	Bitmap bgBitmap3;
	Bitmap bgBitmap4;
	Bitmap bgBitmap5;
	Bitmap bgBitmap6;
	Bitmap bgBitmap7;
	Bitmap bgBitmap8;
	Bitmap bgBitmap9;
	Bitmap bgBitmap10;
	Bitmap bgBitmap11;
	Bitmap bgBitmap12;

	TextView timeText;

	/**
	 * Set to 1 by startDraw. No other value is assigned in this class.
	 */
	int drawStatus;

	boolean isDrawing = false;

	/**
	 * Starts at -1 and changes only through setSelectedIndex.
	 */
	int selectedIndex = -1;

	/**
	 * Created together with the view, on the thread that constructs it.
	 */
	Handler uiHandler = new DrawViewHandler(this);

	String remainingChances;

	String resultText;



	public DrawView(Context context) {
		this(context, null, 0);
	}

	public DrawView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor ends up here. It inflates the layout into this view, then looks up the
	 * child views, so every id used below must exist in that layout or the fields stay null.
	 */
	public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.yxt_draw_view_layout,
				this);
		prizeImage0 = (ImageView) findViewById(R.id.image_view0);
		prizeImage1 = (ImageView) findViewById(R.id.image_view1);
		prizeImage2 = (ImageView) findViewById(R.id.image_view2);
		prizeImage3 = (ImageView) findViewById(R.id.image_view3);
		prizeImage4 = (ImageView) findViewById(R.id.image_view4);
		prizeImage5 = (ImageView) findViewById(R.id.image_view5);
		prizeImage6 = (ImageView) findViewById(R.id.image_view6);
		prizeImage7 = (ImageView) findViewById(R.id.image_view7);
		prizeImage8 = (ImageView) findViewById(R.id.image_view8);
		prizeImage9 = (ImageView) findViewById(R.id.image_view9);
		prizeImage10 = (ImageView) findViewById(R.id.image_view10);
		prizeImage11 = (ImageView) findViewById(R.id.image_view11);
		beginButton = (ImageView) findViewById(R.id.begin);
		timeText = (TextView) findViewById(R.id.time_text);
		loadBitmaps();

	}

	/**
	 * Each drawable is decoded into its own bitmap on every construction. Nothing is shared
	 * between instances.
	 */
	private void loadBitmaps() {
		bgBitmap0 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg);
		bgBitmap1 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_1);
		bgBitmap2 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_2);
		bgBitmap3 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_3);
		bgBitmap4 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_4);
		bgBitmap5 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_5);
		bgBitmap6 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_6);
		bgBitmap7 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_7);
		bgBitmap8 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_8);
		bgBitmap9 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_9);
		bgBitmap10 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_10);
		bgBitmap11 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_11);
		bgBitmap12 = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.yxt_draw_bg_12);
	}


	/**
	 * The flags are set before the thread starts, so the runnable sees isDrawing true and
	 * drawStatus 1 from its first step. The button stays unclickable and selected until something
	 * else resets it. Each call starts another thread.
	 */
	public void startDraw() {
		isDrawing = true;
		beginButton.setClickable(false);
		beginButton.setSelected(true);
		drawStatus = 1;
		new Thread(new DrawViewTickRunnable(this)).start();
	}

	/**
	 * The request is named "drawResult" and carries one field, gift_code. resultText is cleared
	 * first so an earlier result does not linger while this request is pending.
	 */
	public void submitDrawResult(int giftCode) {
		resultText = "";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("gift_code", giftCode);
		} catch (Exception e) {

		}
		new DrawResultCallback(this).request("drawResult", jsonObject);
	}

	Handler callbackHandler;

	public void setCallbackHandler(Handler handler) {
		callbackHandler = handler;
	}

	TwoButtonDialog drawCallback;

	public void setBeginClickListener(OnClickListener listener) {
		beginButton.setOnClickListener(listener);
	}

	/**
	 * The count is shown exactly as passed, inside the fixed label.
	 */
	public void setRemainingChances(String chances) {
		remainingChances = chances;
		timeText.setText("剩余抽奖次数(" + remainingChances + ")");
	}

	/**
	 * A null or empty list is still stored, but the images are left as they were. Any other list
	 * must hold at least twelve LotteryGift entries, because indices 0 through 11 are read without
	 * a size check.
	 */
	public void setPrizes(List prizes) {
		prizeList = prizes;
		if (prizes == null || prizes.size() == 0) {
			return;
		}
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(0)).giftUrl, prizeImage0);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(1)).giftUrl, prizeImage1);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(2)).giftUrl, prizeImage2);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(3)).giftUrl, prizeImage3);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(4)).giftUrl, prizeImage4);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(5)).giftUrl, prizeImage5);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(6)).giftUrl, prizeImage6);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(7)).giftUrl, prizeImage7);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(8)).giftUrl, prizeImage8);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(9)).giftUrl, prizeImage9);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(10)).giftUrl, prizeImage10);
		CommonUtil2.loadSquareAvatar(getContext(),
				((LotteryGift) prizes.get(11)).giftUrl, prizeImage11);
	}


	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cleared on detach so that anything checking the drawing flag sees the draw as stopped.
		isDrawing = false;
		// Recycled bitmaps cannot be drawn again, and loadBitmaps runs only from the constructor.
		bgBitmap0.recycle();
		bgBitmap2.recycle();
		bgBitmap3.recycle();
		bgBitmap4.recycle();
		bgBitmap5.recycle();
		bgBitmap6.recycle();
		bgBitmap7.recycle();
		bgBitmap8.recycle();
		bgBitmap9.recycle();
		bgBitmap10.recycle();
		bgBitmap11.recycle();
		bgBitmap12.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();

		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		heightMeasureSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
