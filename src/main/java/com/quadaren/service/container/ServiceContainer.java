package com.quadaren.service.container;

import android.content.Context;

/**
 * The container that hosts H5/Weex pages and the native modules they call (container/modules). init
 * runs once from the Application, before any page opens; the modules are registered there.
 */
public final class ServiceContainer {
    private static Context context;

    private ServiceContainer() {
    }

    public static void init(Context context) {
        ServiceContainer.context = context.getApplicationContext();
    }
}
