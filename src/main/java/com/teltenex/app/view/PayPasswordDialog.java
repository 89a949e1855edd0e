/*
 * Dialog for entering a six-digit payment password. An EditText receives each keystroke, and
 * afterTextChanged moves the typed text into password and then clears the field; a delete key
 * removes the last digit. Six TextViews show one "*" per stored digit, and the right button
 * becomes clickable only when exactly six digits are stored. Views exist only after onCreate,
 * which Dialog runs on the first show(), so setTitle and the button setters do nothing before
 * that.
 */
package com.teltenex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;

public class PayPasswordDialog extends Dialog implements TextWatcher, View.OnKeyListener {

    private TextView leftButton;

    private TextView rightButton;

    private int screenWidth;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 第一位密码显示位置
     */
    private TextView digitOneView;
    /**
     * 第二位密码显示位置
     */
    private TextView digitTwoView;
    /**
     * 第三位密码显示位置
     */
    private TextView digitThreeView;
    /**
     * 第四位密码显示位置
     */
    private TextView digitFourView;
    /**
     * 第五位密码显示位置
     */
    private TextView digitFiveView;
    /**
     * 第六位密码显示位置
     */
    private TextView digitSixView;

    private EditText inputEdit;

    /**
     * The six digit slots in order, so index n shows digit n+1.
     */
    private TextView[] digitViews;
    /**
     * Holds the digits typed so far; a paste can take it past six. Each slot only shows "*".
     */
    StringBuilder password = new StringBuilder();

    public PayPasswordDialog(Context cxt) {
        super(cxt, R.style.fill_order_dialog);
    }

    /**
     * Called after each append, so curr is the new length: typing the third digit gives curr 3 and
     * stars digitViews[2]. Lengths past six skip the star and leave the button state unchanged.
     */
    private void updateDigits() {
        int curr = password.toString().length();
        if (curr <= 6) {
            this.digitViews[curr - 1].setText("*");
        }
        if (curr < 6) {
            rightButton.setClickable(false);
            rightButton.setTextColor(Color.parseColor("#aaaaaa"));
        }
        if (curr == 6) {
            rightButton.setClickable(true);
            rightButton.setTextColor(Color.parseColor("#ff6c0d"));
        }
        Log.d("PayDialog", "password length: " + password.length());
    }

    /**
     * curr is the length before deletion, so digitViews[curr - 1] is the slot that gets emptied;
     * at six digits, the sixth slot clears. The early return at zero keeps that index from going
     * to -1. The button is disabled on every deletion.
     */
    private void deleteLastDigit() {
        int curr = password.toString().length();
        if (curr == 0) {
            return;
        }
        if (curr > 0) {
            password.delete(curr - 1, curr);
        }
        rightButton.setClickable(false);
        rightButton.setTextColor(Color.parseColor("#aaaaaa"));

        if (curr <= 6) {
            this.digitViews[curr - 1].setText("");
        }
        Log.d("PayDialog", "password length: " + password.length());
    }

    public String getPassword() {
        return password.toString();
    }

    public void setTitle(String title) {
        if ((this.titleText != null)) {
            this.titleText.setText(title);
        }
    }

    public void setLeftButton(String left, View.OnClickListener l) {
        if ((this.leftButton != null)) {
            this.leftButton.setText(left);
            this.leftButton.setOnClickListener(l);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the field below re-enters this method with empty text; this return stops that
        // second pass.
        if (editable.toString().length() == 0) {
            return;
        }
        // Once six digits are stored, further typing is dropped. A paste made below six is
        // appended whole.
        if (password.length() < 6) {
            password.append(editable.toString());
            updateDigits();
        }

        // Emptying the field means the next change carries only the newly typed text.
        editable.delete(0, editable.length());
    }

    public void setRightButton(String right, View.OnClickListener l) {
        if ((this.rightButton != null)) {
            this.rightButton.setText(right);
            this.rightButton.setOnClickListener(l);
            // setOnClickListener marks the view clickable, so while fewer than six digits are
            // stored it must be disabled again afterwards.
            if (password.length() < 6) {
                rightButton.setClickable(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.screenWidth = DPIUtil.getWidth();
        View contentView = ImageUtil.inflate(R.layout.purse_recharge_dialog_layout, null);
        setContentView(contentView);

        this.titleText = ((TextView) contentView.findViewById(R.id.dialog_title));

        this.digitOneView = (TextView) contentView.findViewById(R.id.sdk2_pwd_one_img);
        this.digitTwoView = (TextView) contentView.findViewById(R.id.sdk2_pwd_two_img);
        this.digitFourView = (TextView) contentView.findViewById(R.id.sdk2_pwd_four_img);
        this.digitFiveView = (TextView) contentView.findViewById(R.id.sdk2_pwd_five_img);
        this.digitSixView = (TextView) contentView.findViewById(R.id.sdk2_pwd_six_img);
        this.digitThreeView = (TextView) contentView.findViewById(R.id.sdk2_pwd_three_img);

        this.inputEdit = (EditText) contentView.findViewById(R.id.edittext);

        this.digitViews = new TextView[]{this.digitOneView, this.digitTwoView, this.digitThreeView, this.digitFourView, this.digitFiveView, this.digitSixView};


        // Looked up on the dialog after setContentView, which finds them in the same inflated
        // layout.
        this.leftButton = (TextView) findViewById(R.id.dialog_left);
        this.rightButton = (TextView) findViewById(R.id.dialog_right);

        // Focusing the EditText sends keystrokes to it. The watcher and the key listener are the
        // only paths into password.
        this.inputEdit.setFocusableInTouchMode(true);
        this.inputEdit.requestFocus();
        this.inputEdit.addTextChangedListener(this);
        this.inputEdit.setOnKeyListener(this);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Handled on key release only and consumed, so each delete press removes one digit.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            deleteLastDigit();
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
