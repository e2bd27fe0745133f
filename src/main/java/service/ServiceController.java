package service;

import android.content.Context;

/** The SDK's services of one app; started is set once a ServiceStarter has run for it. */
public final class ServiceController {
    public final Context context;
    public boolean started;

    public ServiceController(Context context) {
        this.context = context;
    }
}
