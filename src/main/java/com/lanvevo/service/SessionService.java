/*
 * Keeps the login token and the current User in memory and mirrors both into SharedPreferences, so
 * a new instance restores the last session from its constructor. The User is stored as Base64 text
 * of its Java serialization: fromUser writes it, toUser reads it back, and either returns null
 * when a step fails. The save methods set the fields before calling apply(), so the getters see a
 * new value at once while the disk write finishes in the background.
 */
package com.lanvevo.service;

import android.content.SharedPreferences;
import android.util.Base64;

import com.lanvevo.domain.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SessionService {
    private final String KEY_TOKEN = "token";

    private final String KEY_USER = "user";

    private String token;

    protected User user;

    protected SharedPreferences sharedPreferences;

    public SessionService(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;

        init();
    }

    /**
     * On first run both keys are missing, so token stays null and toUser receives null. Any
     * exception there is caught, so user also starts as null.
     */
    protected void init() {
        token = sharedPreferences.getString(KEY_TOKEN, null);
        user = toUser(sharedPreferences.getString(KEY_USER ,null));
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public void saveTokenAndUser(String token, User user) {
        this.token = token;
        this.user = user;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_USER, fromUser(user));
        editor.apply();
    }

    public void saveToken(String token) {
        this.token = token;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.apply();
    }

    public void saveUser(User user) {
        this.user = user;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER, fromUser(user));
        editor.apply();
    }

    /**
     * ObjectOutputStream needs User to be Serializable. If writing fails, null is returned, and
     * the save methods then store null under the user key.
     */
    public String fromUser(User user) {
        try{
            ByteArrayOutputStream bytes=new ByteArrayOutputStream();
            ObjectOutputStream os=new ObjectOutputStream(bytes);
            os.writeObject(user);
            os.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null if the text is not valid Base64, if the bytes do not deserialize, or if the
     * object read is not a User.
     */
    public User toUser(String base64){
        try{
            //把保存的base64字符串读出
            byte[] base64Bytes=Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object objectsave = ois.readObject();
            if(objectsave instanceof User){
                return ((User)objectsave);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
