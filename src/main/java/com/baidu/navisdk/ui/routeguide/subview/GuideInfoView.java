/*
 * Drives a turn-by-turn guidance panel. The constructor binds the views and scales the text sizes.
 * updateData and applyBundle then read Bundles carrying remaining and start distances, a turn icon
 * id, a road name and route totals, and push them into the progress bar and text views. Distances
 * and times become spannables whose non-numeric runs are drawn at a fixed pixel size. applyBundle
 * also drops the next via point from the shared RoutePlanModel.sNavNodeList once the turn icon
 * marks it and the remaining distance is under 120, using viaPointRemoved so each approach removes
 * at most one node.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.navisdk.util.logic.RoutePlanUtil.UnitLangEnum;
import com.teltenex.app.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuideInfoView extends BasePanelView {

	/**
	 * Set true by show and false by hide.
	 */
	private boolean visible;
	/**
	 * Guards applyBundle so a via point is removed only once per approach. It is cleared when the
	 * remaining distance reaches 120 or more, or when a non-via turn icon arrives.
	 */
	private boolean viaPointRemoved;
	Context context;
	/**
	 * Starts as 15 and is multiplied by SysOSAPI.density in the constructor, so afterwards it
	 * holds a pixel size for AbsoluteSizeSpan; for example, 15 at density 2.0 becomes 30.
	 */
	private int distTextSize = 15;
	/**
	 * Scaled the same way as distTextSize, but used only for the unit runs of the next-maneuver
	 * distance.
	 */
	private int unitTextSize = 15;

	FrameLayout iconContainer;
	private RelativeLayout background;
	private RelativeLayout repyLayout;
	private RelativeLayout rztTitleLayout;
	private RelativeLayout shortTxtLayout;
	private RelativeLayout translucentLayout;
	private ImageView turnIcon;
	private TextView distanceText;
	private ProgressBar progressBar;
	private View loadingMask;
	TextView roadNameText;
	private TextView totalDistText;
	private TextView totalTimeText;
	/**
	 * 顺诣界面主视图
	 */
	private RelativeLayout rootLayout;
	ImageView overlayIcon;
	private ImageView directionIcon;
	private TextView countText;
	
	public GuideInfoView(Context context, View root, GuideViewListener listener) {
		this.context = context;
		this.listener = listener;
		rootLayout = (RelativeLayout) root.findViewById(R.color.no_auto_reply_press);
		iconContainer = (FrameLayout) root.findViewById(R.color.feed_item_comment_press_background);
		background = (RelativeLayout) root.findViewById(R.color.qzone_black);
		overlayIcon = (ImageView) root.findViewById(R.color.emo_item_sel);
		repyLayout = (RelativeLayout) root.findViewById(R.color.button_reply_pressed);
		rztTitleLayout = (RelativeLayout) repyLayout.findViewById(R.color.qzone_myfeed_rztitle);
		shortTxtLayout = (RelativeLayout) repyLayout.findViewById(R.color.shorttextColor);
		translucentLayout = (RelativeLayout) repyLayout.findViewById(R.color.translucent_background);
		turnIcon = (ImageView) root.findViewById(R.color.qzone_white);
		distanceText = (TextView) root.findViewById(R.color.qzone_transparent);
		progressBar = (ProgressBar) root.findViewById(R.color.transparentpercent);
		// The bar stays empty until the first distance update reaches updateProgress.
		progressBar.setProgress(0);
		
		background.setOnTouchListener(new BackgroundTouchListener(this));
		loadingMask = root.findViewById(R.color.lightgray);
		roadNameText = (TextView) root.findViewById(R.color.button_reply_normal);
		totalDistText = (TextView) root.findViewById(R.color.qzone_feed_content);
		totalTimeText = (TextView) root.findViewById(R.color.qzone_shuoshuo_textcount_exceed_color);
		loadingMask.setOnTouchListener(new OverlayTouchListener(this));
		directionIcon = (ImageView) root.findViewById(R.color.text_nick_name);
		countText = (TextView) root.findViewById(R.color.text_comment);
		
		updateDirectionIcon();
		// Scaling happens once, after all views are bound; the set* formatters read these fields
		// as pixel sizes.
		distTextSize = (int)(SysOSAPI.density * distTextSize);
		unitTextSize = (int)(SysOSAPI.density * unitTextSize);
		init();
	}
	
	/**
	 * 更新进度条状态
	 */
	private void updateProgress(int remainDist, int startDist) {
		// Defaults to a full bar when either distance is zero or negative, and to an empty bar
		// when the remaining distance exceeds the start distance. Otherwise the completed share
		// uses integer math: start 1000 and remaining 250 give (750 * 100) / 1000 = 75.
		int per = 100;
		if (remainDist > 0 && startDist > 0) {
			if (remainDist > startDist) {
				per = 0;
			} else {
				per = (startDist - remainDist) * 100 / startDist;
			}

		}
		LogUtil.e("RouteGuide", "next road Pos = " + per + " startDist = " + startDist + " Rem = " + remainDist);
		progressBar.setProgress(per);
	}
	
	/**
	 * Does nothing on null or empty input, so the previous text stays. Each run of characters
	 * other than digits and '<' gets the absolute pixel size distTextSize, while the digits keep
	 * the view's own size. Unlike the distance formatters, this pattern does not exclude '.', so a
	 * '.' would be resized.
	 */
	private void setTotalTime(String string){
		if(!TextUtils.isEmpty(string)){
			Spannable temp = new SpannableString(string);
    		Pattern temp1 = Pattern.compile("[^0-9<]+");
        	Matcher temp2 = temp1.matcher(temp);
        	while(temp2.find()){
        		AbsoluteSizeSpan span = new AbsoluteSizeSpan(distTextSize);
        		temp.setSpan(span, temp2.start(), temp2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	}
        	totalTimeText.setText(temp);
		}
	}
	
	/**
	 * Same scheme as setTotalTime, but the pattern also skips '.'. In a string such as "1.5km",
	 * the run "km" is resized while "1.5" keeps the default size.
	 */
	private void setTotalDistance(String string){
		if(!TextUtils.isEmpty(string)){
			Spannable temp = new SpannableString(string);
    		Pattern temp1 = Pattern.compile("[^0-9.<]+");
        	Matcher temp2 = temp1.matcher(temp);
        	while(temp2.find()){
        		AbsoluteSizeSpan span = new AbsoluteSizeSpan(distTextSize);
        		temp.setSpan(span, temp2.start(), temp2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	}
        	totalDistText.setText(temp);
		}
	}
	
	/**
	 * Formats the next-maneuver distance like setTotalDistance, but sizes the unit runs with
	 * unitTextSize.
	 */
	private void setDistanceText(String string){
		if(!TextUtils.isEmpty(string)){
			Spannable temp = new SpannableString(string);
    		Pattern temp1 = Pattern.compile("[^0-9.<]+");
        	Matcher temp2 = temp1.matcher(temp);
        	while(temp2.find()){
        		AbsoluteSizeSpan span = new AbsoluteSizeSpan(unitTextSize);
        		temp.setSpan(span, temp2.start(), temp2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	}
        	distanceText.setText(temp);
		}
	}
	
	/**
	 * Locate mode 2 shows one fixed icon and hides the counter. Any other mode shows a second icon
	 * and the counter, whose icon updateCount later switches.
	 */
	private void updateDirectionIcon() {
		if(BNavConfig.pRGLocateMode == 2) {
			directionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.emoji_1f350));			
			countText.setVisibility(View.GONE);
		} else {
			directionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.emoji_1f352));						
			countText.setVisibility(View.VISIBLE);
		}
		directionIcon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 更新顺诣历史到持久层
	 */
	final void refreshHistory() {
		// Rewrites the stored history from scratch, so it mirrors the current node list instead of
		// accumulating entries.
		ContinueNaviHistoryHelper.getInstance(context).clearAllHistories();
		// Starts at index 1, skipping the first node; an empty or single-node list leaves the
		// history empty.
		for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
			ContinueNaviHistoryHelper.getInstance(context).addHistory((RoutePlanNode) RoutePlanModel.sNavNodeList.get(i));
		}
	}

	@Override
	public void show() {
		LogUtil.e("RouteGuide", "show BEGIN");
		// Shows both the panel and the loading mask; hide reverses both.
		rootLayout.setVisibility(View.VISIBLE);
		loadingMask.setVisibility(View.VISIBLE);
		visible = true;
	}

	public void updateData(Bundle b) {
		if (b != null) {
			LogUtil.e("RouteGuide", "updateData");
			// Bundle.getInt returns 0 for missing keys. A missing updatetype therefore falls to
			// the logging branch, and missing distances produce a full progress bar.
			int updateType = b.getInt("updatetype");
			// Type 1 carries the current maneuver: distances, plus an optional turn icon and an
			// optional road name.
			if (updateType == 1) {
				int remDist = b.getInt("remain_dist");
				int startDist = b.getInt("start_dist");
				LogUtil.e("RouteGuide", "next road startDist = " + startDist + " Rem = " + remDist);
				updateProgress(remDist, startDist);
				StringBuffer distanceBuffer = new StringBuffer();
				RoutePlanUtil.formatDistance(remDist, UnitLangEnum.ZH, distanceBuffer);
				if (distanceBuffer != null) {
					setDistanceText(distanceBuffer.toString());
				}
				if (b.containsKey("resid")) {
					int resId = b.getInt("resid");
					turnIcon.setImageDrawable(JarUtils.getResources().getDrawable(resId));
				}
				if (b.containsKey("road_name")) {
					String roadName = b.getString("road_name");
					LogUtil.e("RouteGuide", roadName);
					roadNameText.setText(roadName);
				}
			} else if (updateType == 2) {
				// Type 2 carries route totals. Both are always formatted, so a missing key is
				// shown as a formatted 0.
				int totalDist = b.getInt("totaldist");
				int totalTime = b.getInt("totaltime");
				StringBuffer distanceBuffer = new StringBuffer();
				RoutePlanUtil.formatDistance(totalDist, UnitLangEnum.ZH, distanceBuffer);
				setTotalDistance(distanceBuffer.toString());
				setTotalTime(RoutePlanUtil.formatTime2(totalTime, 2));
			} else {
				LogUtil.e("RouteGuide", "SimpleGuideModel updateType = " + updateType);
			}
		}
	}
	
	/**
	 * Ignored in locate mode 2, where updateDirectionIcon hid the counter. Otherwise picks one of
	 * three icons by band: below 3, 3 to 5 inclusive, or above 5 (4 selects the middle icon).
	 * count must be non-null because it is unboxed for the comparisons.
	 */
	public void updateCount(Integer count) {
		if(BNavConfig.pRGLocateMode == 2) {
			return;
		}
		if (count < 3) {
			directionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.emoji_1f352));			
		} else if (count >= 3 && count <= 5) {
			directionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.emoji_1f353));			
		} else if (count > 5) {
			directionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.emoji_1f351));
		}
		countText.setText(count.toString());
	}
	
	/**
	 * 夜色模式的切换
	 */
	public void setNightMode(boolean isNightMode) {
		// Skips every change if any of these three views is missing.
		if (background != null && loadingMask != null && roadNameText != null) {
			Drawable separate = null;
			separate = isNightMode ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press);
			background.setBackgroundDrawable(separate);
			separate = isNightMode ? JarUtils.getResources().getDrawable(R.drawable.bg_color_btn_mask) : JarUtils.getResources().getDrawable(R.drawable.background_press);
			loadingMask.setBackgroundDrawable(separate);
			
			// Night mode uses one dark grey for all text. Day mode uses white for the road name
			// and a light grey for the secondary texts.
			roadNameText.setTextColor(isNightMode ? 0xFF4C535E : 0xFFFFFFFF);
			totalDistText.setTextColor(isNightMode ? 0xFF4C535E : 0xFFB3BCC1);
			totalTimeText.setTextColor(isNightMode ? 0xFF4C535E : 0xFFB3BCC1);
			countText.setTextColor(isNightMode ? 0xFF4C535E : 0xFFB3BCC1);
			}
	}

	@Override
	public void hide() {
		// INVISIBLE keeps the panel's layout space, unlike GONE.
		rootLayout.setVisibility(View.INVISIBLE);
		loadingMask.setVisibility(View.INVISIBLE);
		visible = false;
	}

	/**
	 * Applies a partial update: every key is optional and only present keys change the UI. dis
	 * stays -1 and oldresId stays 0 when their keys are absent, which keeps the via-point removal
	 * below from firing on that call. bundle must be non-null.
	 */
	public void applyBundle(Bundle bundle) {
		int oldresId =0;
		int dis = -1;
		if (bundle.containsKey("resid")) {
			oldresId = bundle.getInt("resid");
			turnIcon.setImageDrawable(JarUtils.getResources().getDrawable(oldresId));
		}
		if (bundle.containsKey("remain_dist")) {
			dis = bundle.getInt("remain_dist");
			// A missing start_dist reads as 0, which updateProgress treats as a full bar.
			int startDist = bundle.getInt("start_dist");
			updateProgress(dis, startDist);
			StringBuffer distanceBuffer = new StringBuffer();
			RoutePlanUtil.formatDistance(dis, UnitLangEnum.ZH, distanceBuffer);
			if (distanceBuffer != null) {
				setDistanceText(distanceBuffer.toString());
			}
		}
		if (bundle.containsKey("road_name")) {
			String text = bundle.getString("road_name");
			roadNameText.setText(text);
		}
		if (bundle.containsKey("totaldist")) {
			int totaldist = bundle.getInt("totaldist");
			StringBuffer distanceBuffer = new StringBuffer();
			RoutePlanUtil.formatDistance(totaldist, UnitLangEnum.ZH, distanceBuffer);
			setTotalDistance(distanceBuffer.toString());
		}
		if (bundle.containsKey("totaltime")) {
			int totalTime = bundle.getInt("totaltime");
			setTotalTime(RoutePlanUtil.formatTime2(totalTime, 2));
		}
		// Re-arms removal once the distance is 120 or more, or the turn icon is no longer one of
		// the two via icons. Example: after a removal at 80, an update with 150 clears the flag so
		// the next via point can be removed.
		if (dis >= 120 || (oldresId != 0 && oldresId != R.drawable.emoji_1f3a8 && oldresId != R.drawable.emoji_1f3a9)) {
			viaPointRemoved = false;
		}
		// Close to a via point: drop it and persist the remaining nodes in the background
		if (RoutePlanModel.sNavNodeList.size() >= 3) {
			// A list of at least three nodes ensures index 1 is neither the first nor the last
			// node. Example: with [start, via, end], a via icon and dis 80, via is removed,
			// leaving [start, end]. A later call with dis 60 and the same icon does nothing
			// because viaPointRemoved is set.
			if ((oldresId == R.drawable.emoji_1f3a8 || oldresId == R.drawable.emoji_1f3a9) && dis < 120 && dis >= 0 && !viaPointRemoved) {
				RoutePlanModel.sNavNodeList.remove(1);
				viaPointRemoved = true;
				// The node list is changed on this thread before the background task starts.
				new Thread(new HistoryResetTask(this)).start();
			}
		}
	}
	
	public void clearCache() {
		cache.clear();
	}
	
	public void init() {
	}
	
	public void showRoot() {
		rootLayout.setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		if (loadingMask != null) {
			// The animation is attached only when the road name is not on screen, so it plays on
			// the transition from hidden and not on repeated calls. The road name is made visible
			// either way.
			Animation animation = JarUtils.loadAnimation(context, R.anim.loading);
			animation.setAnimationListener(new LoadingAnimationListener(this));
			if (!roadNameText.isShown()) {
				loadingMask.setAnimation(animation);
			}
			roadNameText.setVisibility(View.VISIBLE);
			loadingMask.setVisibility(View.VISIBLE);
		}
	}

	public void showLoadingStatic() {
		if (loadingMask != null) {
			// Same as showLoading, but with no listener and without changing the road name's
			// visibility.
			Animation animation = JarUtils.loadAnimation(context, R.anim.loading);
			if (!roadNameText.isShown()) {
				loadingMask.setAnimation(animation);
			}
			loadingMask.setVisibility(View.VISIBLE);
		}
	}

	public void showMagnify() {
		if (loadingMask != null) {
			Animation animation = JarUtils.loadAnimation(context, R.anim.magnify_right_top_in);
			animation.setAnimationListener(new MagnifyAnimationListener(this));
			// Reverse of the showLoading condition: the magnify animation is attached only while
			// the road name is already shown.
			if (roadNameText.isShown()) {
				loadingMask.setAnimation(animation);
			}
			loadingMask.setVisibility(View.VISIBLE);
		}
	}

	public void showOverlay() {
		if (rootLayout != null && iconContainer != null && overlayIcon != null) {
			rootLayout.setVisibility(View.VISIBLE);
			iconContainer.setVisibility(View.VISIBLE);
			// Stops any animation still running on the icon container before it is shown again.
			iconContainer.clearAnimation();
			overlayIcon.setVisibility(View.GONE);
		}
	}
	
	HashMap cache = new HashMap();

}
