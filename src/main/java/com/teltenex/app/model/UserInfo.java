/*
 * Static accessors for the logged-in user's profile. Most of them read one key from the JSON
 * object that LoginManager returns; the school id comes from LoginManager directly. When
 * LoginManager returns null, an empty JSONObject is used, so string getters return empty strings
 * and int getters return 0.
 */
package com.teltenex.app.model;

import com.android.app.lib.login.LoginManager;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo implements Serializable
{

  /**
   * LoginManager.getUserInfo is called twice, once for the null test and once to fetch. When it is
   * non-null, the object it returns is handed back as is, with no copy made here.
   */
  public static JSONObject getUserInfo()
  {
    JSONObject obj = new JSONObject();
    if (LoginManager.getUserInfo() != null)
    {
      obj = LoginManager.getUserInfo();
    }

    return obj;
  }

  public static int getSchoolId()
  {
    return LoginManager.getSchoolId();
  }

  public static String getSchoolName()
  {
    return getUserInfo().optString("schoolName");
  }

  public static String getPhone()
  {
    return getUserInfo().optString("phone");
  }

  public static String getRoomAddrNo()
  {
    return getUserInfo().optString("roomAddrNo");
  }

  public static String getRoomAddr()
  {
    return getUserInfo().optString("roomAddr");
  }

  public static String getWeixin()
  {
    return getUserInfo().optString("weixin");
  }

  public static String getQq()
  {
    return getUserInfo().optString("qq");
  }

  public static String getStudentId()
  {
    return getUserInfo().optString("studentId");
  }

  /**
   * gender and memberFlag are read with optInt, so a missing or non-numeric value gives 0.
   */
  public static int getGender()
  {
    return getUserInfo().optInt("gender");
  }

  public static String getNickname()
  {
    return getUserInfo().optString("nickname");
  }

  public static String getRealname()
  {
    return getUserInfo().optString("realname");
  }

  public static int getMemberFlag()
  {
    return getUserInfo().optInt("memberFlag");
  }
}
