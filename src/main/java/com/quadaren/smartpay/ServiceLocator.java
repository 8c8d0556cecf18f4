package com.quadaren.smartpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's router, in ARouter's manner but driven by the route table in assets (ARouter's own
 * runtime finds its tables by scanning dex files): paths open activities, fragments and services,
 * services are found by the interface they implement, and each class's {@code $$ARouter$$Autowired}
 * injector fills its @Autowired fields. Activity routes pass the interceptors first; a path without
 * a target goes to the DegradeService.
 */
public final class ServiceLocator {
    private static final String TAG = ARouterConstants.tag;

    private static volatile ServiceLocator instance;

    private final Context context;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final List<Class<?>> serviceTypes = new ArrayList<>();
    private final Map<Class<?>, IProvider> services = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private final Map<Class<?>, ISyringe> syringes = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ServiceLocator(Context context) {
        this.context = context;
    }

    /** Reads the route table; runs again from the start on each call. */
    public static synchronized void init(Context context) {
        ServiceLocator locator = new ServiceLocator(context.getApplicationContext());
        instance = locator;
        locator.load(RouteConfigLoader.getInstance().loadRouteTable(locator.context));
    }

    public static ServiceLocator getInstance() {
        ServiceLocator locator = instance;
        if (locator == null) {
            throw new IllegalStateException(ARouterConstants.tagPrefix + "ServiceLocator.init has not run");
        }
        return locator;
    }

    private void load(JSONArray table) {
        for (int i = 0; i < table.length(); i++) {
            JSONObject entry = table.optJSONObject(i);
            String className = entry == null ? "" : entry.optString("class");
            Class<?> type;
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "route class missing: " + className);
                continue;
            }
            if (IInterceptor.class.isAssignableFrom(type)) {
                interceptors.add((IInterceptor) service(type));
                continue;
            }
            if (IProvider.class.isAssignableFrom(type)) {
                serviceTypes.add(type);
            }
            String path = entry.optString("path");
            if (!path.isEmpty() && !routes.containsKey(path)) {
                routes.put(path, type);
            }
        }
        Collections.sort(interceptors, new Comparator<IInterceptor>() {
            @Override
            public int compare(IInterceptor a, IInterceptor b) {
                return Integer.compare(priority(a), priority(b));
            }
        });
    }

    private static int priority(IInterceptor interceptor) {
        InterceptorMeta meta = interceptor.getClass().getAnnotation(InterceptorMeta.class);
        return meta == null ? Integer.MAX_VALUE : meta.priority();
    }

    /** A request for path, after the PathReplaceService has had its say. */
    public RouteRequest withPath(String path) {
        PathReplaceService replace = getService(PathReplaceService.class);
        return new RouteRequest(replace == null ? path : replace.forString(path));
    }

    /** The service implementing type, made and initialised once; null when none is listed. */
    public synchronized <T> T getService(Class<T> type) {
        for (Class<?> serviceType : serviceTypes) {
            if (type.isAssignableFrom(serviceType)) {
                return type.cast(service(serviceType));
            }
        }
        return null;
    }

    private synchronized IProvider service(Class<?> type) {
        IProvider service = services.get(type);
        if (service == null) {
            service = (IProvider) newInstance(type);
            services.put(type, service);
            service.init(context);
        }
        return service;
    }

    /** Runs the $$ARouter$$Autowired injector of target's class and of each app superclass, the class's own first. */
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
            ISyringe syringe = syringe(type);
            if (syringe != null) {
                syringe.inject(target);
            }
        }
    }

    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private synchronized ISyringe syringe(Class<?> type) {
        if (!syringes.containsKey(type)) {
            ISyringe syringe = null;
            try {
                syringe = (ISyringe) newInstance(Class.forName(type.getName() + ARouterConstants.autowiredSuffix, true, type.getClassLoader()));
            } catch (ClassNotFoundException e) {
                // this class has no @Autowired fields
            }
            syringes.put(type, syringe);
        }
        return syringes.get(type);
    }

    Object navigate(final RouteRequest request, final Activity activity) {
        final Class<?> target = routes.get(request.getPath());
        if (target == null) {
            Log.w(TAG, "no route for " + request.getPath());
            DegradeService degrade = getService(DegradeService.class);
            if (degrade != null) {
                degrade.onLost(activity != null ? activity : context, request);
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return service(target);
        }
        if (android.support.v4.app.Fragment.class.isAssignableFrom(target)) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) newInstance(target);
            fragment.setArguments(request.getExtras());
            return fragment;
        }
        if (!Activity.class.isAssignableFrom(target)) {
            Log.w(TAG, request.getPath() + " is neither an activity, a fragment nor a service");
            return null;
        }
        intercept(0, request, activity, target);
        return null;
    }

    private void intercept(final int index, RouteRequest request, final Activity activity, final Class<?> target) {
        if (index == interceptors.size()) {
            startActivity(request, activity, target);
            return;
        }
        interceptors.get(index).process(request, new InterceptorCallback() {
            @Override
            public void onContinue(RouteRequest request) {
                intercept(index + 1, request, activity, target);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "route to " + target.getName() + " interrupted", exception);
            }
        });
    }

    private void startActivity(final RouteRequest request, final Activity activity, Class<?> target) {
        final Context from = activity != null ? activity : context;
        final Intent intent = new Intent(from, target).putExtras(request.getExtras()).addFlags(request.getFlags());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                Bundle options = request.getOptions();
                if (activity != null && request.getRequestCode() >= 0) {
                    ActivityCompat.startActivityForResult(activity, intent, request.getRequestCode(), options);
                } else {
                    ContextCompat.startActivity(from, intent, options);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            mainHandler.post(start);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
