package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a page of the Weex SDK (Weex, a JavaScript rendering engine, is not served). The
 * engine runs a page bundle's script and carries its weex.requireModule(name).method(args) calls to
 * the native modules registered with WXSDKEngine. This stand-in runs no script: render keeps the
 * bundle, and callModule is the call a page's script makes, dispatched for real: to this page's
 * object of the module registered under that name (made on first use), to its public method of
 * that name marked @JSMethod; the method runs on the main thread unless uiThread is false, and what
 * it returns is the call's answer (JSCallback arguments answer later).
 */
public class WXSDKInstance {
    private final Context context;
    private final Map<String, WXModule> modules = new HashMap<>();
    private String template;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        this.template = template;
    }

    /** A page's call of module's method with args; null for an unknown module or method. */
    public Object callModule(String module, String method, final Object... args) {
        if (template == null) {
            throw new IllegalStateException("no page rendered");
        }
        final WXModule target = module(module);
        final Method m = target == null ? null : jsMethod(target.getClass(), method);
        if (m == null) {
            return null;
        }
        if (uiThread(m) && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    invoke(target, m, args);
                }
            });
            return null;
        }
        return invoke(target, m, args);
    }

    public void onActivityDestroy() {
        modules.clear();
    }

    private synchronized WXModule module(String name) {
        WXModule module = modules.get(name);
        Class<? extends WXModule> type = WXSDKEngine.moduleClass(name);
        if (module == null && type != null) {
            try {
                module = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("module " + name, e);
            }
            module.mWXSDKInstance = this;
            modules.put(name, module);
        }
        return module;
    }

    private static Method jsMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && jsMethodAnnotation(m) != null) {
                return m;
            }
        }
        return null;
    }

    private static Annotation jsMethodAnnotation(Method m) {
        for (Annotation a : m.getAnnotations()) {
            if (a instanceof JSMethod || a.annotationType().isAnnotationPresent(JSMethod.class)) {
                return a;
            }
        }
        return null;
    }

    private static boolean uiThread(Method m) {
        Annotation a = jsMethodAnnotation(m);
        try {
            return (Boolean) a.annotationType().getMethod("uiThread").invoke(a);
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private static Object invoke(Object target, Method m, Object[] args) {
        try { // arguments the page leaves out are null
            return m.invoke(target, Arrays.copyOf(args, m.getParameterTypes().length));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
