/*
 * Stores a few app settings (boolean flags, template positions and two corner integers) as
 * key/value entries, with the static methods forwarding to one shared Store. Each getter opens the
 * preferences through the given Context, reads one key with a fixed default, and returns its own
 * fallback when the Context is null. Each setter writes a single key through an Editor and
 * apply(), and does nothing when the Context is null. The defaults and the null-Context fallbacks
 * are not always the same value, so callers should not treat them as interchangeable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor reads and writes the one private file "setting_preference" (MODE_PRIVATE).
 */
public abstract class SettingsPreferences {
    /**
     * Shared Store instance behind the static wrappers; only four operations have static wrappers,
     * so every other getter and setter is reached as SettingsPreferences.store.method(...).
     */
    public final static Store store = new Store();

    /**
     * Gives false both when the key was never written and when context is null.
     */
    public static final boolean isIncomingCall(Context context) {
        return store.isIncomingCall(context);
    }

    public static final boolean isOverApp(Context context) {
        return store.isOverApp(context);
    }

    public static final int[] getTemplatePositions(Context context) {
        return store.getTemplatePositions(context);
    }

    public static final void setOverApp(Context context, boolean value) {
        store.setOverApp(context, value);
    }


    /**
     * Holds no fields and caches nothing; every call fetches the SharedPreferences again, so its
     * methods can be called in any order.
     */
    public static final class Store {

        public boolean isIncomingCall(Context context){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference",Context.MODE_PRIVATE);
                return sharedPreferences.getBoolean("INCOMING_CALL",false);
            } else
                return false;
        }
        /**
         * The default here is true, so an untouched file reads true until setFirstRoundNew stores
         * false; a null context gives false instead, the opposite of that default.
         */
        public boolean isFirstRoundNew(Context context){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference",Context.MODE_PRIVATE);
                return sharedPreferences.getBoolean("IS_FIRST_ROUND_NEW",true);
            } else
                return false;
        }

        public boolean isPermissionDenied(Context context){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference",Context.MODE_PRIVATE);
                return sharedPreferences.getBoolean("is_permission_denied",false);
            } else
                return false;
        }

        /**
         * Kept under its own key, separate from is_permission_denied, so the two flags change
         * independently.
         */
        public boolean isPhonePermissionDenied(Context context){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                return sharedPreferences.getBoolean("is_phone_permission_denied", false);
            } else
                return false;
        }

        public boolean isOverApp(Context context){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                return sharedPreferences.getBoolean("OVER_APP", false);
            } else
                return  false;
        }

        /**
         * Index 0 holds template_flag_position (default 1) and index 1 holds template_position_new
         * (default 0), so an untouched file yields {1, 0}.
         */
        public int[] getTemplatePositions(Context context) {
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                // A new array is built on each call, so a caller can change it without touching
                // what is stored.
                int[] array=new int[2];
                array[0]=sharedPreferences.getInt("template_flag_position", 1);
                array[1]=sharedPreferences.getInt("template_position_new", 0);
                return array;
            } else {
                // A null context yields {0, 0}, which differs from the {1, 0} defaults, and a
                // caller cannot tell it apart from two stored zeros.
                return new int[2];
            }
        }

        /**
         * With a null context the write is dropped silently and nothing reports it.
         */
        public void setIncomingCall(Context context,boolean value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("INCOMING_CALL", value);
                // apply() updates the in-memory value at once, so a following isIncomingCall sees
                // it, while the disk write happens in the background and reports no failure.
                editor.apply();
            }
        }

        public void setFirstRoundNew(Context context,boolean value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("IS_FIRST_ROUND_NEW", value);
                editor.apply();
            }
        }


        public void setPermissionDenied(Context context,boolean value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_permission_denied", value);
                editor.apply();
            }
        }

        public void setPhonePermissionDenied(Context context,boolean value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_phone_permission_denied", value);
                editor.apply();
            }
        }

        public void setOverApp(Context context, boolean value) {
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("OVER_APP", value);
                editor.apply();
            }
        }

        /**
         * Any int is stored as given, with no range check.
         */
        public void setRoundedCorner(Context context,int value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("rounded_corner",value);
                editor.apply();
            }
        }

        /**
         * Kept under its own key, so the bottom value changes independently of rounded_corner.
         */
        public void setRoundedCornerBottom(Context context,int value){
            if (context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting_preference",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("rounded_corner_bottom",value);
                editor.apply();
            }
        }

    }
}
