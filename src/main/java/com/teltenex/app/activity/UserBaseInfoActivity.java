/*
 * Shows and edits the logged-in user's profile: names, student number, dormitory, WeChat, QQ,
 * gender and avatar. onCreate inflates the layout and hands its root to PhotoHelper. It then loads
 * the school's dormitory list, from the cached "getSchoolInfo" JSON or by request, binds the views
 * and fills them from LoginManager and UserInfo; fillUserInfo relies on initViews having run
 * first. The dorm field opens a popup list built from dormList, the two gender rows toggle each
 * other, and gallery, camera and crop results come back through onActivityResult into photoPicker.
 * Submitting runs RegisterAccountTask on a new thread.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.DormitoryGroup;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PhotoHelper;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.ChatProgressDialog;
import com.teltenex.app.view.TwoButtonDialog;
import com.easemob.chat.EMChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBaseInfoActivity extends BaseActivity implements View.OnClickListener {

    TextView nameView;
    TextView nicknameView;
    TextView stuNumView;
    TextView dormNumView;
    TextView webchatView;
    TextView qqView;
    TextView dormRoomView;
    ImageView rightIcon;


    private View manLayout;
    private View womanLayout;

    /**
     * Nothing is filled when the user is not logged in, so the views keep their layout defaults.
     * Gender 1 selects the man row; any other value selects the woman row.
     */
    private void fillUserInfo() {
        if (LoginManager.isLoggedIn()) {
            CommonUtil2.loadUserAvatar(this, LoginManager.getAvatarUrl(), avatarView);
            dormRoomView.setText(UserInfo.getRoomAddr());
            dormNumView.setText(UserInfo.getRoomAddrNo());
            nameView.setText(UserInfo.getRealname());
            nicknameView.setText(UserInfo.getNickname());
            stuNumView.setText(UserInfo.getStudentId());

            webchatView.setText(UserInfo.getWeixin());
            qqView.setText(UserInfo.getQq());
            if (UserInfo.getGender() == 1) {
                manCheck.setSelected(true);
            } else {
                womanCheck.setSelected(true);
            }

        }
    }



    DormitoryGroup schoolInfo;

    View manCheck;
    private View womanCheck;
    private TextView submitBtn;
    private ImageView avatarView;

    private PhotoHelper photoPicker;

    List dormList = new ArrayList();
    private String[] dormNames = null;

    private PopupWindow dormPopup = null;

    /**
     * A fresh popup is built on each call. An empty dormList is only logged, and the popup still
     * opens with an empty list. The arrow icon is switched to the up version while the popup is
     * built.
     */
    final void showDormDropDown() {

        if (dormList.isEmpty()) {
            Log.d(tag, "==========empty===========");
        }

        rightIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
        View layout = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
        ListView lv = (ListView) layout.findViewById(R.id.login_save_user_name_listview);
        lv.setAdapter(new DormListAdapter(this, this, dormList, R.layout.yxt_drop_list_item, new String[] {}, new int[] {}));
        lv.setOnItemClickListener(new DormItemClickListener(this));
        dormPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dormPopup.setOutsideTouchable(true);
        dormPopup.setOnDismissListener(new DormPopupDismissListener(this));
        // Outside-touchable together with a non-null background lets a tap outside close the
        // popup, and focusable lets it take key input such as back.
        dormPopup.setBackgroundDrawable(new BitmapDrawable());
        dormPopup.setFocusable(true);
        dormPopup.showAsDropDown(dormRoomView, 0, DPIUtil.dip2px(1.0F));
    }

    /**
     * The reference is cleared after dismissing, so a second call does nothing.
     */
    final void dismissDormDropDown() {
        if (dormPopup != null) {
            dormPopup.dismiss();
            dormPopup = null;
        }
    }

    /**
     * A cached reply wins over the network. If the string parses, dormList becomes the group's
     * dormitory items; a JSON error is swallowed and dormList stays empty. A request carrying the
     * school id is sent only when there is no cache, and UserInfoResponseHandler handles its
     * reply.
     */
    private void loadSchoolInfo() {
        String cache = PrefsUtil.getString2("getSchoolInfo");
        if (!TextUtils.isEmpty(cache)) {
            try {
                JSONObject data = new JSONObject(cache);
                schoolInfo = new DormitoryGroup(data);
                dormList = schoolInfo.dormitoryItems;
            } catch (JSONException e) {
            }
        } else {
            JSONObject param = new JSONObject();
            try {
                param.put("id", LoginManager.getSchoolId());
                param.put("location", "mInfo_schoolInfo$value$");
            } catch (JSONException e) {
            }
            new UserInfoResponseHandler(this).request("getSchoolInfo", param);
        }
    }

    /**
     * Input is valid only when checkFieldEmpty reports false for the name and then for the student
     * number. If the name is flagged, && stops there and the student number is not checked.
     */
    final boolean validateInput() {
        return !checkFieldEmpty(nameView, "不能为空") && !checkFieldEmpty(stuNumView, "不能为空");
    }

    /**
     * show() is called before setMessage and the button setup, so the text and buttons are applied
     * to a dialog that is already on screen.
     */
    final void showBoundDialog() {
        messageDialog = new TwoButtonDialog(UserBaseInfoActivity.this);
        messageDialog.show();
        messageDialog.setMessage("你的学号已被他人绑定，如有疑问请联系客服~");
        messageDialog.initLeftButton("我知道了", new DismissDialogListener2(this));
        messageDialog.initRightButton("联系客服", new ConfirmClickListener2(this));
    }

    TwoButtonDialog messageDialog;
    boolean isSaving;


    ChatProgressDialog loadingDialog;

    /**
     * The dialog is created once and then reused. Touching outside does not cancel it, while a
     * cancel such as back goes to UserInfoCancelListener.
     */
    final ChatProgressDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ChatProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
        }
        return loadingDialog;
    }

    /**
     * runOnUiThread lets this be called from any thread, such as the one started by submitInfo.
     */
    final void hideLoading() {
        runOnUiThread(new OpenServiceChatTask(this));
    }

    public void initViews() {
        nameView = (TextView) findViewById(R.id.name);
        nicknameView = (TextView) findViewById(R.id.nickname);
        stuNumView = (TextView) findViewById(R.id.yxt_stu_num);
        dormNumView = (TextView) findViewById(R.id.dorm_num);
        webchatView = (TextView) findViewById(R.id.webchat_num);
        qqView = (TextView) findViewById(R.id.qq_num);
        dormRoomView = (TextView) findViewById(R.id.dorm_room);
        rightIcon = (ImageView) findViewById(R.id.right_icon);
        manLayout = findViewById(R.id.man_layout);
        manLayout.setOnClickListener(this);
        manCheck = findViewById(R.id.check_man);
        womanCheck = findViewById(R.id.check_woman);
        womanLayout = findViewById(R.id.woman_layout);
        womanLayout.setOnClickListener(this);
        avatarView = (ImageView) findViewById(R.id.user_img_view);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(new UserInfoSubmitClickListener(this));

        // The dorm name shown comes from the saved preference, not from UserInfo, and a tap on it
        // goes to ShowDialogClickListener.
        String dormName = PrefsUtil.getString2("save_dorm_name");
        dormRoomView.setText(dormName);
        dormRoomView.setOnClickListener(new ShowDialogClickListener(this));
    }


    /**
     * Logs in to the EaseMob chat service with the user name from CookieStore; the result is
     * delivered to UserInfoEaseMobCallback.
     */
    public void loginChat() {

        EMChatManager.getInstance().login(CookieStore.getUserName(), "CHAT_PASSWORD_PLACEHOLDER", new UserInfoEaseMobCallback(this));
    }


    /**
     * RegisterAccountTask runs off the UI thread, so this method returns at once.
     */
    public void submitInfo() {
        new Thread(new RegisterAccountTask(this)).start();
    }


    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// RESULT_OK is set before finish, so the caller receives it when back is released.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setResult(RESULT_OK);
            finish();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks skip photoPicker and go straight to super.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// 相册选图
				if (data != null) {
					photoPicker.cropPhoto(data.getData());
				}
				break;
			case 2:
				// 拍照
				try {
					File cameraFile = photoPicker.getCameraFile();
					// Cropping starts only when the camera file exists as a regular file.
					if (cameraFile != null && cameraFile.isFile()) {
						photoPicker.cropPhoto(Uri.fromFile(cameraFile));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 3:
				// 裁剪结果
				if (data != null) {
					photoPicker.onCropResult(data);
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onClick(View view) {
        // Selecting one gender row always clears the other, so exactly one row is selected after
        // any tap.
        switch (view.getId()) {
        case R.id.man_layout:
            log("man_layout");
            manCheck.setSelected(true);
            womanCheck.setSelected(false);
            break;
        case R.id.woman_layout:
            log("woman_layout");
            womanCheck.setSelected(true);
            manCheck.setSelected(false);
            break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated by hand so that PhotoHelper gets the root before setContentView.
		View view = ImageUtil.inflate(R.layout.yxt_user_info_layout, null);
		photoPicker = new PhotoHelper(this);
		photoPicker.setRootView(view);
		setContentView(view);
		initTitle("个人信息");
        setBackClickListener(new UserInfoBackClickListener(this));
		// fillUserInfo must follow initViews, because it writes into the views that initViews
		// looks up.
		loadSchoolInfo();
		initViews();
		fillUserInfo();
	}
}
