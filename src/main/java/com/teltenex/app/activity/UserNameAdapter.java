/*
 * List adapter for the saved user names in the login name popup. Each row shows the name and a
 * delete icon. It also shows either a round photo made from the cached user picture or a padded
 * default avatar. The delete icon's DeleteNameClickListener carries the row's name and position.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.utils.PhotoHelper;

import java.util.List;

class UserNameAdapter extends MySimpleAdapter {
    
    final LoginActivity activity;

    UserNameAdapter(final LoginActivity activity,Activity context, List data, int resource,String[] from, int[] to) {
        
        super(context, data, resource, from, to);
        this.activity = activity;
    }
            
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a new row is inflated by the parent adapter. Recycled rows are refilled below, so
        // every field must be set on both paths.
        if (view == null) {
            view = super.getView(position, convertView, parent);
        }
        
        // 用户名
        final String userName = (String) getItem(position);
        // 用户名框
        TextView nameTextView = (TextView) view
                .findViewById(R.id.login_selector_input_name);
        nameTextView.setText(userName);
        // 用户图像
        ImageView photoImageView = (ImageView) view
                .findViewById(R.id.login_selector_user_icon);
        
        
        // 删除名字
        ImageView closeImageView = (ImageView) view
                .findViewById(R.id.login_name_selector_chazi);

        
        // The photo is looked up by user name, so each name shows its own cached picture.
        Bitmap bitmap = PhotoHelper.getUserBitmapPhotoFromCache(userName);
        Log.d("LoginActivity", "getView getUserBitmapPhotoFromCache bitmap-->> " + bitmap);
        
        if (bitmap != null) {
            int photoWidth = activity.getResources().getDimensionPixelSize(
                    R.dimen.login_selector_icon_size);
            // The photo is cropped square, with both sides taken from login_selector_icon_size.
            int photoHeight = photoWidth;
            int paddingMargin = DPIUtil.dip2px(0f);
            // Padding is reset to zero because a recycled row may still carry the 6 dp padding
            // from the default-avatar branch.
            photoImageView.setPadding(paddingMargin, paddingMargin,
                    paddingMargin, paddingMargin);
            final Bitmap photoRoundBitmap = ImageUtil.toRoundBitmap(
                    bitmap, photoWidth, photoHeight);
            photoImageView.setImageBitmap(photoRoundBitmap);
        } else {
            // 默认图像
            int roundPadding = DPIUtil.dip2px(6f);
            photoImageView.setPadding(roundPadding, roundPadding, roundPadding,
                    roundPadding);
            photoImageView.setImageResource(R.drawable.yxt_y_img_avartar_default);
        }
        
            
        /** 点击删除用户 */
        closeImageView.setOnClickListener(new DeleteNameClickListener(this,userName,position));
            
        return view;
    }

}
