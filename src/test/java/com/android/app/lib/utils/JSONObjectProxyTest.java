/*
 * Pins down the null-returning getters of JSONObjectProxy and JSONArrayPoxy, where a wrong type or
 * missing key gives null instead of an exception. The cases covered are an array element that is
 * not an object, a string field read as an array, a missing key, and a JSON null read as a string.
 * A number read as a string comes back as its text.
 */
package com.android.app.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a server answer the way the login failure path does (LoginResultCallback, LoginResponseHandler). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JSONObjectProxyTest {

    @Test
    public void readsNestedAnswersAndGivesNullForWhatIsMissing() throws Exception {
        JSONObjectProxy answer = new JSONObjectProxy(new JSONObject(
                "{\"code\":\"0\",\"pin\":null,\"cat\":12,\"sec_comp\":[{\"type\":\"sms\",\"interval\":60},\"x\"]}"));

        JSONArrayPoxy sec = answer.getJSONArrayOrNull("sec_comp");
        assertEquals(2, sec.length());
        JSONObjectProxy first = sec.getJSONObjectOrNull(0);
        assertEquals("sms", first.optString("type"));
        assertEquals(60, first.optInt("interval"));
        // Element 1 is the string "x", not an object.
        assertNull(sec.getJSONObjectOrNull(1));
        assertNull(answer.getJSONArrayOrNull("code"));
        assertNull(answer.getJSONArrayOrNull("missing"));

        // A JSON null gives Java null, not the text "null".
        assertNull(answer.getStringOrNull("pin"));
        assertNull(answer.getStringOrNull("oldpin"));
        // The number 12 is turned into its decimal text.
        assertEquals("12", answer.getStringOrNull("cat"));
        assertEquals("0", answer.optString("code"));
    }
}
