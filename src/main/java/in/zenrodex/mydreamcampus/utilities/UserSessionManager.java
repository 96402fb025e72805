/*
 * Keeps the signed-in user's session and a first-launch flag in two private SharedPreferences
 * files, and sends the user to StaticActivity when they are found logged out or when they log out.
 * A caller constructs it with a Context, writes a session with createUserLoginSession, refreshes
 * fields with updateProfile and reads them back through getUserDetails, all against the one
 * session file. logoutUser wipes both files and the cache directory, so the first-launch flag is
 * lost along with the session.
 */
package in.zenrodex.mydreamcampus.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import in.zenrodex.mydreamcampus.activities.StaticActivity;

import java.io.File;
import java.util.HashMap;

public class UserSessionManager {
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static final String PROFILE_STATUS = "profile_status";
    public static final String PAYMENT_STATUS = "payment_status";
    private static final String PREFER_NAME = "mydreamcampus";
    public static final String KEY_ACCSES = "access_key";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_EMAIL = "user_email";
    public static final String PROFILE_PIC_URL = "user_profile_pic_url";
    public static final String LOGINTYPE = "login_type";


    SharedPreferences.Editor editor;
    Context _context;
    SharedPreferences pref;
    public static final String INTRO_SLIDE = "intorslide";
    public static final String ISFIRTTIMEAPP = "isfirsttime";
    SharedPreferences preferences;
    SharedPreferences.Editor introSlideEditor;


    /**
     * Both files and their editors are opened once here and reused by the methods; each write
     * method ends with commit(), which writes to disk synchronously on the calling thread.
     */
    public UserSessionManager(Context context) {
        this._context = context;
        preferences = context.getSharedPreferences(INTRO_SLIDE, PRIVATE_MODE);
        introSlideEditor = preferences.edit();
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Marks the user logged in and stores all nine values in one commit; SharedPreferences treats
     * a null string as a removal, so a null argument later reads back as null, or as "0" for the
     * two status values.
     */
    public void createUserLoginSession(String key, String user_id, String user_name, String user_mobile, String user_email, String user_profile_pic_url, String login_type, String profile_status, String payment_status) {
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putString(KEY_ACCSES, key);
        editor.putString(USER_ID, user_id);
        editor.putString(USER_NAME, user_name);
        editor.putString(USER_MOBILE, user_mobile);
        editor.putString(USER_EMAIL, user_email);
        editor.putString(PROFILE_PIC_URL, user_profile_pic_url);
        editor.putString(LOGINTYPE, login_type);
        editor.putString(PROFILE_STATUS, profile_status);
        editor.putString(PAYMENT_STATUS, payment_status);
        editor.commit();
    }
    public void createIsFirstTimeAppLunch() {
        introSlideEditor.putBoolean(ISFIRTTIMEAPP, true);
        introSlideEditor.commit();
    }


    /**
     * Returns true when the user is not logged in, and in that case it has already launched
     * StaticActivity; a logged-in user gets false and no navigation happens.
     */
    public boolean checkLogin() {
        boolean b = false;
        if (!this.isUserLoggedIn()) {
            Intent i = new Intent(_context, StaticActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK lets startActivity work from a Context that is not an Activity, and
            // CLEAR_TOP removes any activities above an existing StaticActivity in the stack.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
            b = true;
        }
        return b;
    }

    /**
     * Builds a fresh map from the session file on each call; a missing key comes back as null,
     * except the profile and payment statuses, which default to "0", so an install that never
     * logged in gets "0" for both.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_ACCSES, pref.getString(KEY_ACCSES, null));
        user.put(USER_ID, pref.getString(USER_ID, null));
        user.put(USER_NAME, pref.getString(USER_NAME, null));
        user.put(USER_MOBILE, pref.getString(USER_MOBILE, null));
        user.put(USER_EMAIL, pref.getString(USER_EMAIL, null));
        user.put(PROFILE_PIC_URL, pref.getString(PROFILE_PIC_URL, null));
        user.put(LOGINTYPE, pref.getString(LOGINTYPE, null));
        user.put(PROFILE_STATUS, pref.getString(PROFILE_STATUS, "0"));
        user.put(PAYMENT_STATUS, pref.getString(PAYMENT_STATUS, "0"));

        return user;
    }

    /**
     * Rewrites only the identity and status fields; the access key, picture URL, login type and
     * logged-in flag keep their stored values.
     */
    public void updateProfile(String user_id, String user_name, String user_mobile, String user_email, String profile_status, String payment_status) {
        editor.putString(USER_ID, user_id);
        editor.putString(USER_NAME, user_name);
        editor.putString(USER_MOBILE, user_mobile);
        editor.putString(USER_EMAIL, user_email);
        editor.putString(PROFILE_STATUS, profile_status);
        editor.putString(PAYMENT_STATUS, payment_status);
        editor.commit();
    }
    /**
     * Reads the same key with the same default as isUserLoggedIn, so the two always return the
     * same result.
     */
    public boolean gettingLoginStatus() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public boolean isFirstTimeAppLunch() {
        return preferences.getBoolean(ISFIRTTIMEAPP, false);
    }

    /**
     * Clearing preferences as well as pref also resets the first-launch flag, so
     * isFirstTimeAppLunch returns false after logout.
     */
    public void logoutUser() {
        preferences.edit().clear().commit();
        pref.edit().clear().commit();
        Intent i = new Intent(_context, StaticActivity.class);
        trimCache(_context);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }


    /**
     * Deletes the whole cache directory, contents first, and logs the result; any exception is
     * caught and ignored, so a failed cleanup does not stop logoutUser from going on to start the
     * activity.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                boolean result = deleteDir(dir);
                Log.i("TAG", "**************** File /data/data/APP_PACKAGE/ DELETED *******************");
                Log.e("After pressing Exit ", "cache memory clear result is::  " + result);
            }
        } catch (Exception e) {
        }
    }

    // Recursively deletes the directory's contents, then the entry itself
    public static boolean deleteDir(File dir) {
        // Works depth-first: each child is deleted before its parent, and the first child that
        // fails ends the walk with false, leaving the remaining siblings in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A null dir counts as success; a plain file or an emptied directory returns whatever
        // File.delete reports.
        return dir == null || dir.delete();
    }
}
