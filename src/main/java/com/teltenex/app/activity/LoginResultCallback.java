/*
 * Receives login results from the login library and forwards them to LoginActivity. On a detailed
 * failure, it copies the first sec_comp verification entry into the activity's fields and stops if
 * a subcode is present. For error code 2, it restarts the login request when the verification
 * layout is visible, then reports the error message. Plain failures are only logged, and success
 * hands the pin to the activity.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.login.ProxyLoginCallback;
import com.android.app.lib.utils.JSONArrayPoxy;
import com.android.app.lib.utils.JSONObjectProxy;

class LoginResultCallback implements ProxyLoginCallback {
    
    final LoginActivity activity;
    
    LoginResultCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailedDetail(int errorCode, JSONObjectProxy jobj) {
        /**
         * 扩展登录失败返回的信息
         */
        if (jobj != null) {
            JSONArrayPoxy secJsonArray = jobj.getJSONArrayOrNull("sec_comp");
            Log.d("LoginActivity", "onLogin() loginError -->> secJsonArray : " + secJsonArray);
            /** 验证方式的节点 **/
            if (secJsonArray != null && secJsonArray.length() > 0) {
                JSONObjectProxy jsonObjectOrNull = secJsonArray.getJSONObjectOrNull(0);
                Log.d("LoginActivity", "onLogin() loginError -->> jsonObjectOrNull : " + jsonObjectOrNull);
                if (jsonObjectOrNull != null) {
                    activity.verifyType = jsonObjectOrNull.optString("type");
                    activity.sourceTag = jsonObjectOrNull.optString("gwfuncId");
                    activity.channel = jsonObjectOrNull.optString("funcId");
                    activity.bsid = jsonObjectOrNull.optString("bsid");
                    activity.pendingName = jsonObjectOrNull.optString("expires");
                    // interval is stored as an int, and a missing key gives 0.
                    activity.loginType= jsonObjectOrNull.optInt("interval");
                    Log.d("LoginActivity", " onLoginError -->> gwfuncId ： " + activity.sourceTag);
                    Log.d("LoginActivity", " onLoginError -->> secType ： " + activity.verifyType);
                }
            }
            
            
            String subCode = jobj.optString("subcode");
            
            Log.d("LoginActivity", "onLogin() loginError -->> subCode : " + subCode);
            // A non-empty subcode ends handling here, so no error message is shown for it.
            if (!TextUtils.isEmpty(subCode)) {
                return;
            }
            
            String msg = jobj.optString("errorMsg");
            Log.d("LoginActivity", "onLogin() loginError -->> msg : " + msg);
            
            // Error codes other than 2 are only logged above and produce no message.
            if (errorCode == 2) {
                // The request is re-sent only while the verification layout is on screen. The
                // error message is shown in either case.
                if (activity.verificationLayout != null && activity.verificationLayout.isShown()) {
                    activity.startLoginRequest();
                }
                activity.onLoginError(msg);
            }
        }
    }

    @Override
    public void onLoginFailed(int errorCode, String msg) {
        
        Log.d("LoginActivity", "onLogin() loginError 2-->> msg : " + msg);
    }

    /**
     * 登录成功
     * 
     * @param pin
     */
    @Override
    public void onLoginSuccess(String pin) {
        
        Log.d("LoginActivity", "onLogin() loginSuccess -->> pin" + pin);
        
        activity.onLoginSuccess(pin);
    }


}
