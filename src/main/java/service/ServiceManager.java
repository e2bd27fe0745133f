package service;

import android.content.Context;

/** Single holder of the service controller; InitTask creates the instance. */
public final class ServiceManager {
    public static volatile ServiceManager instance;

    public final ServiceController controller;

    public ServiceManager(Context context) {
        Context appContext = context.getApplicationContext();
        controller = new ServiceController(appContext != null ? appContext : context);
    }
}
