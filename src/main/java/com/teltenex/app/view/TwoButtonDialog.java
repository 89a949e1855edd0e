/*
 * Alert dialog built from a custom layout with a message and left and right buttons. The views are
 * found in onCreate, which runs when the dialog is first shown. Every setter checks for null, so
 * calls made before show() are silently ignored. Callers therefore show the dialog first and then
 * set the message and buttons, as ShowResultDialogRunnable does.
 */
package com.teltenex.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;

public class TwoButtonDialog extends AlertDialog {

    private TextView leftButton;

    private TextView rightButton;
    /**
     * 提示文字
     */
    private TextView messageText;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        if ((this.messageText != null)) {
            this.messageText.setText(message);
        }
    }

    /**
     * Gives the left button a different text color from the one initSingleButton uses.
     */
    public void initLeftButton(String left, View.OnClickListener l) {
        Log.d("NewDialog", " initLeftButton -->> leftBtn : " + this.leftButton);
        if ((this.leftButton != null)) {
            Log.d("NewDialog", " initLeftButton -->>in ");
            this.leftButton.setText(left);
            this.leftButton.setTextColor(Color.parseColor("#aaaaaa"));
            this.leftButton.setOnClickListener(l);
        }
    }

    public void initRightButton(String right, View.OnClickListener l) {
        if ((this.rightButton != null)) {
            this.rightButton.setText(right);
            this.rightButton.setOnClickListener(l);
        }
    }

    /**
     * Turns the two-button row into one button. The left button gets weight 1 with 5 dp margins on
     * both sides, and the right one is set GONE so it takes no space and the left button fills the
     * row.
     */
    public void initSingleButton(String title, View.OnClickListener l) {
        if (this.leftButton != null) {
            Log.d("NewDialog", " initLeftButton -->>in ");
            // The cast requires the left button's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.leftButton.getLayoutParams();
            layoutParams.weight = 1.0F;
            layoutParams.leftMargin = layoutParams.rightMargin = DPIUtil.dip2px(5.0F);
            this.leftButton.setText(title);
            this.leftButton.setTextColor(Color.parseColor("#434343"));
            this.leftButton.setOnClickListener(l);
        }
        if (this.rightButton != null)
            this.rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("NewDialog", " onCreate -->> ");
        View contentView = ImageUtil.inflate(R.layout.yxt_normal_dialog_layout, null);
        setContentView(contentView);
        this.leftButton = (TextView) findViewById(R.id.cart_dialog_left);
        this.rightButton = (TextView) findViewById(R.id.cart_dialog_right);
        this.messageText = (TextView) findViewById(R.id.cart_dialog_text);
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

}
