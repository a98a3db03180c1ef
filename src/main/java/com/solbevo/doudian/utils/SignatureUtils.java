/*
 * Looks up the signing certificates of an installed package through PackageManager and logs an MD5
 * hex fingerprint of the first one. getSign passes the package name to getRawSignature, which
 * returns null for a blank name or an unknown package. It then hands the certificate bytes to
 * getMessageDigest for hex encoding. getRawDigest gives the same MD5 as raw bytes. Callers share
 * one lazily created instance, and the constructor is protected.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureUtils
{
  private static final String TAG = "SignatureUtils";
  private static SignatureUtils sharedPerences = null;
  private static SignatureUtils instance = null;
  
  public static SignatureUtils getInstance()
  {
    if (instance == null) {
      instance = new SignatureUtils();
    }
    return instance;
  }
  
  public void getSign(Context mContext, String mPackageName)
  {
    Signature[] signs = getRawSignature(mContext, mPackageName);
    // Nothing is logged when the name is blank, the package is not installed or it reports no
    // signatures.
    if ((signs == null) || (signs.length == 0)) {
      return;
    }
    // Only the first certificate is fingerprinted, and any further signatures are ignored.
    LogUtils.logi("SignatureUtils签名信息：", getMessageDigest(signs[0].toByteArray()));
  }
  
  private Signature[] getRawSignature(Context context, String appPackage)
  {
    if ((appPackage == null) || (appPackage.length() == 0)) {
      return null;
    }
    PackageManager packageManager = context.getPackageManager();
    try
    {
      PackageInfo packageInfo = packageManager.getPackageInfo(appPackage, PackageManager.GET_SIGNATURES);
      
      return packageInfo != null ? packageInfo.signatures : null;
    }
    catch (PackageManager.NameNotFoundException e) {}
    return null;
  }
  
  protected SignatureUtils() {}
  
  public final String getMessageDigest(byte[] data)
  {
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      
      messageDigest.update(data);
      
      byte[] digest = messageDigest.digest();
      int length = digest.length;
      char[] hexChars = new char[length * 2];
      
      int j = 0;
      // Each byte becomes two lowercase hex chars, high nibble first. For example, 0xAF is -81 as
      // an int: >>> 4 & 0xF gives 10 ('a') and & 0xF gives 15 ('f'). A 16-byte MD5 gives 32 chars.
      for (int index = 0; index < length; index++)
      {
        int value = digest[index];
        
        hexChars[(j++)] = hexDigits[(value >>> 4 & 0xF)];
        hexChars[(j++)] = hexDigits[(value & 0xF)];
      }
      return new String(hexChars);
    }
    catch (Exception e) {}
    return null;
  }
  
  public static final byte[] getRawDigest(byte[] data)
  {
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(data);
      return messageDigest.digest();
    }
    catch (Exception e) {}
    return null;
  }
}
