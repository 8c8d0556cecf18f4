package com.quadaren.smartpay;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of a binding's source: a view, an activity or a dialog. A required view that is
 * missing, or of another type, fails with a message naming the field or method it was for.
 */
public enum ViewFinder {
    VIEW {
        @Override
        View root(Object source) {
            return (View) source;
        }
    },
    ACTIVITY {
        @Override
        View root(Object source) {
            return ((Activity) source).getWindow().getDecorView();
        }
    },
    DIALOG {
        @Override
        View root(Object source) {
            return ((Dialog) source).getWindow().getDecorView();
        }
    };

    private static final Map<Class<?>, ViewBinder<Object>> BINDERS = new HashMap<>();

    abstract View root(Object source);

    public View findRequiredView(Object source, int id, String who) {
        return Utils.findRequiredView(root(source), id, who);
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(root(source), id, who, type);
    }

    public <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }

    /**
     * Binds target to the views of source (a view, an activity or a dialog) through the
     * {@code _ViewBinder} of target's class, or of its nearest app superclass that has one.
     */
    public static Unbinder bind(Object target, Object source) {
        ViewBinder<Object> binder = binderFor(target.getClass());
        if (binder == null) {
            return Unbinder.EMPTY;
        }
        ViewFinder finder = source instanceof View ? VIEW : source instanceof Dialog ? DIALOG : ACTIVITY;
        return binder.bind(finder, target, source);
    }

    @SuppressWarnings("unchecked")
    private static synchronized ViewBinder<Object> binderFor(Class<?> type) {
        if (BINDERS.containsKey(type)) {
            return BINDERS.get(type);
        }
        String name = type.getName();
        ViewBinder<Object> binder = null;
        if (!name.startsWith("android.") && !name.startsWith("java.")) {
            try {
                binder = (ViewBinder<Object>) Class.forName(name + "_ViewBinder", true, type.getClassLoader())
                        .getConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                binder = binderFor(type.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the view binder of " + name, e);
            }
        }
        BINDERS.put(type, binder);
        return binder;
    }
}
