/*
 * Asks the user, in a dialog-styled screen, to install a downloaded update package. The
 * "upgradeState" extra decides whether the cancel button shows, and the description comes from the
 * stored APP_UPDATE_VERSION_DESCRIPTION preference. OK stops the upload service, reports the
 * install and installs the file path stored under "jd_app_install_file". Cancel reports the
 * refusal and records when the prompt was shown.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.ApplicationUpgradeHelper;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.StringUtil;
import com.teltenex.app.R;

/**
 * 下载完成后，提示安装
 */
public class InstallApkActivity extends Activity implements View.OnClickListener {
    private static final String TAG = InstallApkActivity.class.getSimpleName();

    /**
     * -1 until read from the intent. State 1 hides cancel and keeps the screen open after a
     * successful install; state 2 shows cancel.
     */
    int upgradeState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.install_app_dredge_dialog);
        // Touches outside the dialog-styled window do not close it.
        setFinishOnTouchOutside(false);

        this.findViewById(R.id.install_app_dialog_cancel).setOnClickListener(this);
        this.findViewById(R.id.install_app_dialog_ok).setOnClickListener(this);

        this.upgradeState = this.getIntent().getIntExtra("upgradeState", -1);
        // Values other than 1 and 2 leave the cancel button as the layout defines it.
        switch (this.upgradeState) {
            case 1:
                this.findViewById(R.id.install_app_dialog_cancel).setVisibility(View.GONE);
                break;
            case 2:
                this.findViewById(R.id.install_app_dialog_cancel).setVisibility(View.VISIBLE);
                break;
        }

        String updateTip = CommonUtil.getStringFromPreference("APP_UPDATE_VERSION_DESCRIPTION", "");

        TextView tipView = (TextView) this.findViewById(R.id.install_app_description);
        // Scrolling movement lets long release notes scroll inside the text view.
        tipView.setMovementMethod(ScrollingMovementMethod.getInstance());
        tipView.setText(updateTip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.install_app_dialog_ok:
                ApplicationUpgradeHelper.shutdownUploadService();
                ApplicationUpgradeHelper.reportInstallEvent();
                // A false return from installApk means the package could not be installed. A
                // dialog then explains this, and its button goes to InstallFinishClickListener.
                if (!ApplicationUpgradeHelper.installApk(CommonUtil.getStringFromPreference("jd_app_install_file", ""))) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setPositiveButton(StringUtil.know, new InstallFinishClickListener(this));
                    alertDialogBuilder.setMessage("下载的安装包有问题，无法安装！稍后会重试下载！");
                    alertDialogBuilder.show();
                } else {
                    // 强制升级时不关闭
                    if (this.upgradeState != 1) {
                        finish();
                    }
                }
                break;
            case R.id.install_app_dialog_cancel:
                // 取消下载安装
                ApplicationUpgradeHelper.reportCancelEvent();
                // 记录本次提示的时间
                CommonUtil.putLongToPreference("jd_app_install_prompt_date", System.currentTimeMillis());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's default key-up handling, so Back
        // does not close this screen that way.
        return false;
    }
}
