package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Starts the services the app declares in its manifest for the controller's context.
 */
public final class ServiceStarter {
    public final ServiceController controller;

    public ServiceStarter(ServiceController controller) {
        this.controller = controller;
        Context context = controller.context;
        ServiceInfo[] services;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            services = info.services;
        } catch (Exception e) {
            services = null;
        }
        if (services == null) {
            return;
        }
        for (ServiceInfo service : services) {
            try {
                context.startService(new Intent().setComponent(new ComponentName(service.packageName, service.name)));
            } catch (Exception e) {
                // Background start limits can refuse one service; the others are still started.
                e.printStackTrace();
            }
        }
    }
}
