/*
 * Sends an encrypted payload to the payment service and reads its answer. submit() DES-encrypts
 * the JSON with the instance key and posts it with trancode and merchantno. It then splits the
 * form-encoded reply into fields and pulls respcode and respmsg out of the returned xml with
 * regular expressions. isok is true only for one fixed response code. desEncrypt and desDecrypt
 * are a static cipher pair, and encrypt and decrypt bind them to this instance's key.
 */
package com.lanvevo.service.pay;

import android.util.Base64;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Umbpay {
    private String serviceUrl;

    public Umbpay(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    private String mobileKey = "11111111";

    /**
     * Returns null on any exception, including a timeout or a reply with no '='. When the reply
     * has no xml field, the result holds only mac, with respcode null and isok false.
     */
    public UmbpayResult submit(String data, String trancode, String merchantno){
        UmbpayResult result = null;
        try {
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(10, TimeUnit.SECONDS);
            RequestBody body = new FormEncodingBuilder().add("encrypt", encrypt(data)).add("trancode", trancode).add("merchantno", merchantno).build();
            Request request = new Request.Builder().url(serviceUrl).post(body).build();
            String response_string = client.newCall(request).execute().body().string();
            Map<String, String> map = splitQuery(response_string);
            result = new UmbpayResult();
            result.xml = map.get("xml");
            result.mac = map.get("mac");

            if (result.xml != null){
                String respcode = null;
                String respmsg = null;
                // The non-greedy match takes the first tag's content. Because "." does not cross
                // newlines and ".+" needs at least one character, an empty or multi-line value
                // leaves respcode null.
                Pattern respcodePattern = Pattern.compile("<respcode>(.+?)</respcode>");
                Matcher respcodeMatcher = respcodePattern.matcher(result.xml);
                if (respcodeMatcher.find()) respcode = respcodeMatcher.group(1);
                result.respcode = respcode;

                Pattern respmsgPattern = Pattern.compile("<respmsg>(.+?)</respmsg>");
                Matcher respmsgMatcher = respmsgPattern.matcher(result.xml);
                if (respmsgMatcher.find())respmsg = respmsgMatcher.group(1);
                result.respmsg = respmsg;

                // Any other code, including a missing one, leaves isok false.
                if ("C000000000".equals(result.respcode)){
                    result.isok = true;
                }else{
                    result.isok = false;
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;

    }


    /**
     * Splits on '&' and cuts each pair at its first '=', URL-decoding both sides as UTF-8. For
     * example, "xml=%3Ca%3E&mac=a=b" gives xml -> "<a>" and mac -> "a=b". A repeated key
     * overwrites the earlier value but keeps the earlier position. A pair without '=', including
     * an empty query, makes substring(0, -1) throw.
     */
    public static Map<String, String> splitQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    /**
     * The same key bytes serve as both DES key and CBC IV, so the key must be exactly 8 bytes.
     * Fewer bytes make DESKeySpec throw, and more make the IV length invalid. In both cases the
     * exception is printed and null is returned. Base64.DEFAULT output contains line breaks.
     */
    public static String desEncrypt(String encryptString,String Key){
        byte[] keyBytes = Key.getBytes();
        SecretKey key = null;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            DESKeySpec keySpec=new DESKeySpec(keyBytes);
            key=keyFactory.generateSecret(keySpec);
            IvParameterSpec iv = new IvParameterSpec(keyBytes);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encryptedData = cipher.doFinal(encryptString.getBytes("utf-8"));
            return Base64.encodeToString(encryptedData,Base64.DEFAULT);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses desEncrypt with the same 8-byte key and IV rule. Malformed Base64 throws
     * IllegalArgumentException, which is not caught here and reaches the caller. The plaintext is
     * rebuilt with the platform charset, while desEncrypt encoded it as UTF-8.
     */
    public static String desDecrypt(String decryptString,String Key){
        byte[] keyBytes = Key.getBytes();
        SecretKey key = null;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            DESKeySpec keySpec=new DESKeySpec(keyBytes);
            key=keyFactory.generateSecret(keySpec);
            IvParameterSpec iv = new IvParameterSpec(keyBytes);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            byte[] encryptedData = cipher.doFinal(Base64.decode(decryptString,Base64.DEFAULT));
            return new String(encryptedData);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String encrypt(String encryptString){
        return desEncrypt(encryptString,mobileKey);
    }

    public String decrypt(String decryptString){
        return desDecrypt(decryptString,mobileKey);
    }
}
