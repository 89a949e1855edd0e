/*
 * Signs a string with RSA. The Base64 PKCS#8 private key text is decoded into a PrivateKey, the
 * content's UTF-8 bytes are signed with SHA1withRSA, and the raw signature is returned as Base64
 * text.
 */
package com.teltenex.app.crypto;

import com.android.app.lib.codec.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * @Description: 签名
 */
public class RsaSigner
{

  public static String sign(String content, String privateKey)
  {
    String signature = "";

    try
    {
      PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
          Base64.decode(privateKey));
      KeyFactory keyf = KeyFactory.getInstance("RSA");
      PrivateKey myprikey = keyf.generatePrivate(priPKCS8);

      java.security.Signature signet = java.security.Signature
          .getInstance("SHA1WithRSA");
      signet.initSign(myprikey);

      signet.update(content.getBytes("UTF-8"));

      byte[] sign = signet.sign();

      signature = Base64.encode(sign);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Every failure ends here, including key text the Base64 decoder rejects, so callers get
      // null rather than the empty initial value.
      return null;
    }
    return signature;
  }
}
