package com.alvanix.fulufangshop.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alvanix.fulufangshop.modle.PersonBean;

import org.xutils.x;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app. It keeps the logged-in member in the default preferences, one key for each field of
 * PersonBean under the field's name, so that a login outlives the process. MEMBER_ID 0 means
 * nobody is logged in.
 */
public class ProjectApplication extends Application {

    private static ProjectApplication instance;

    public static ProjectApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * The stored member; a blank one, with MEMBER_ID 0 and empty texts, when nobody is logged in.
     */
    public PersonBean getPertsonal() {
        SharedPreferences sp = preferences();
        PersonBean bean = new PersonBean();
        try {
            // Each non-static field of PersonBean is read from the key with its own name, so
            // renaming a field loses its stored value.
            for (Field f : fields()) {
                if (f.getType() == int.class) {
                    // Missing keys read as 0. After clearPertsonal this gives MEMBER_ID 0, meaning
                    // nobody is logged in.
                    f.setInt(bean, sp.getInt(f.getName(), 0));
                } else if (f.getType() == double.class) {
                    f.setDouble(bean, Double.parseDouble(sp.getString(f.getName(), "0")));
                } else {
                    f.set(bean, sp.getString(f.getName(), ""));
                }
            }
        } catch (IllegalAccessException e) {
            // Turned into an unchecked error so that callers need not catch it.
            throw new IllegalStateException(e);
        }
        return bean;
    }

    /**
     * Stores every field; texts and amounts as text, so a missing value reads "null".
     */
    public void setPertsonal(PersonBean bean) {
        SharedPreferences.Editor editor = preferences().edit();
        try {
            for (Field f : fields()) {
                if (f.getType() == int.class) {
                    editor.putInt(f.getName(), f.getInt(bean));
                } else {
                    // Doubles are stored as text, e.g. 12.5 becomes "12.5", and getPertsonal reads
                    // them back with Double.parseDouble.
                    editor.putString(f.getName(), String.valueOf(f.get(bean)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // commit writes to disk before it returns.
        editor.commit();
    }

    public void clearPertsonal() {
        SharedPreferences.Editor editor = preferences().edit();
        for (Field f : fields()) {
            editor.remove(f.getName());
        }
        editor.commit();
    }

    private static List<Field> fields() {
        List<Field> list = new ArrayList<>();
        for (Field f : PersonBean.class.getDeclaredFields()) {
            // Static and synthetic fields are skipped, so only PersonBean's data fields become
            // keys.
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }
}
