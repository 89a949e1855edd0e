/*
 * Shows a swipeable full-screen viewer for a list of image URI strings passed in the starting
 * intent. It opens at the requested position and shows an "n/total" counter. The Back key closes
 * it with RESULT_OK and returns the list under "extra_img_uri_list_delet".
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity {

    private ViewPager viewPager;

    private ImagePagerAdapter pagerAdapter;

    private ImageButton backButton;

    private ImageButton deleteButton;

    private TextView indicatorText;

    /**
     * Replaced in onCreate by the intent's "extra_img_uri_list" list, which is also handed to the
     * pager adapter.
     */
    private ArrayList imageUris = new ArrayList();

    private ArrayList deletedUris = new ArrayList();

    int currentPosition = 0;

    /**
     * Turns the zero-based page index into a 1-based label: position 0 of 5 images shows "1/5".
     * With no images the label keeps its old text.
     */
    void updateIndicator(int position) {
        int length = this.imageUris.size();
        if (length == 0) {
            return;
        }
        this.indicatorText.setText((position + 1) + "/" + length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_comment_edit_img_viewer);

        Intent intent = this.getIntent();
        this.imageUris = intent.getStringArrayListExtra("extra_img_uri_list");
        // The page to open first; it is 0 when the extra is absent.
        this.currentPosition = intent.getIntExtra("extra_img_uri_list_position", 0);
        this.backButton = (ImageButton) this.findViewById(R.id.coo_comment_img_viewer_back);
        this.deleteButton = (ImageButton) this.findViewById(R.id.coo_comment_img_viewer_delete);
        this.indicatorText = (TextView) this.findViewById(R.id.coo_comment_img_viewer_indicator);

        viewPager = (ViewPager) findViewById(R.id.coo_comment_edit_img_pager);
        pagerAdapter = new ImagePagerAdapter(this, this, this.imageUris);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(this.currentPosition);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        this.updateIndicator(this.currentPosition);

        this.backButton.setOnClickListener(new ImageCloseClickListener(this));
        this.deleteButton.setOnClickListener(new ImageNoOpClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is handled, and it is consumed. Other keys return false without calling super,
        // so their default handling is skipped.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finishWithResult();
                return true;
        }
        return false;
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // deletedUris goes back to the caller under the "extra_img_uri_list_delet" key.
        intent.putStringArrayListExtra("extra_img_uri_list_delet", deletedUris);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
