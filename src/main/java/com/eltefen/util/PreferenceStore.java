/*
 * Wraps the app's default SharedPreferences, separate from the "MyAppFile" store AppUtils uses,
 * with typed getters that fill in fixed defaults and setters that each open an editor and apply()
 * it. Several methods write the same kind of value under different names, while the named keys
 * dayCount, wordID, notificationFlagSet and enableDisable go through the private getValue and
 * putValue, which dispatch on the boxed type. DownloadService records its font flag here through
 * putBoolean.
 */
package com.eltefen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore  {

    /**
     * Reused by the string and int putters, each of which replaces it with a fresh editor before
     * writing.
     */
    private SharedPreferences.Editor  editor;
    private final SharedPreferences   prefs;

    public PreferenceStore(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    public boolean getBoolean(String key, boolean defaultValue){
        return prefs.getBoolean(key,defaultValue);
    }
    public String getString(String key){
        // Returns an empty string when the key is absent; as with every getter here, a key stored
        // with a different type throws ClassCastException.
        return prefs.getString(key,"");
    }
    public String getLocale(String key){
        return prefs.getString(key,"en-US");
    }

    public String getLanguageName(String key){
        return prefs.getString(key,"English");
    }

    public int getInt(String key, int defaultValue){
        return prefs.getInt(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue){
        return prefs.getString(key,defaultValue);
    }

    public boolean getFlag(String key){
        return prefs.getBoolean(key,false);
    }

    public void  putFlag(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public void  putStringValue(String key, String value){
        editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public void  putTextValue(String key, String value){
        editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public void  putLabel(String key, String value){
        editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }
    public void  putIntValue(String key, int value){
        editor = prefs.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public void  putStringPref(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public void  putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }


    public int getDayCount(int defaultVal){
        // The cast unboxes the Integer from getValue, which cannot be null because an int default
        // always takes the getInt branch.
        return (int) getValue("dayCount", defaultVal);
    }

    public boolean isNotificationFlagSet(){
        return (boolean) getValue("notificationFlagSet",false);
    }

    public boolean isEnabled(){
        return (boolean) getValue("enableDisable",true);
    }

    public int getWordId(int defaultVal){
        return (int) getValue("wordID",defaultVal);
    }

    public void setDayCount(int dayCount){
        putValue("dayCount",dayCount);
    }
    /**
     * Chooses getInt or getBoolean from the default's runtime type and returns the result boxed,
     * so getDayCount(5) on a new install yields 5; any other default type returns null.
     */
    private Object getValue(String key, Object defaultVal){
        if(defaultVal instanceof Integer)
            return prefs.getInt(key,(Integer)defaultVal);
        else if(defaultVal instanceof Boolean)
            return prefs.getBoolean(key,(Boolean)defaultVal);

        return null;
    }

    /**
     * Values other than Integer or Boolean return before apply(), so nothing is written.
     */
    private void putValue(String key, Object value){
        SharedPreferences.Editor editor = prefs.edit();

        if(value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if(value instanceof  Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            return;
        editor.apply();
    }
    public void setNotificationFlagSet(boolean flag){
        putValue("notificationFlagSet",flag);
    }
    public void setEnableDisable(boolean flag){
       putValue("enableDisable",flag);
    }
    public void setWordId(int wordId){
        putValue("wordID",wordId);
    }

}
