/*
 * Splash screen. It shows the loading image, registers itself as MApp's current activity and
 * starts JPush. For a logged-in user it also sets the push alias from CookieStore and the tag
 * "school". After 2500 ms a SplashNavigator posted through MApp takes over.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.android.app.lib.login.CookieStore;
import com.android.app.lib.login.LoginManager;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class WelComeActivity extends Activity {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView logoImage;


    /**
     * Raw set of push tags, filled only for a logged-in user before being passed to
     * CommonUtil2.setTags.
     */
    private Set tags = new HashSet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_welcome_layout);

        logoImage = (ImageView) findViewById(R.id.welcome_image);

        logoImage.setImageDrawable(getResources().getDrawable(R.drawable.yxt_loading));
        logoImage.invalidate();

        MApp.getInstance2().setCurrentActivity(this);

        // Debug mode is switched on before init so it applies from the start.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // A logged-out user gets no alias or tags here, and the splash delay is the same either
        // way.
        if (LoginManager.isLoggedIn()) {
            tags.add("school");
            CommonUtil2.setAlias(CookieStore.getAlias());
            CommonUtil2.setTags(tags);
        }

        // The navigation is posted to MApp rather than run directly, so the splash stays on screen
        // for the 2500 ms delay.
        MApp.getInstance2().post(new SplashNavigator(this), 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
