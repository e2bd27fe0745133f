/*
 * Runs one-time startup work as a Runnable. It opens the writable database into the
 * DatabaseManager singleton and posts MainProcessTask to the main looper when running in the app's
 * own process. When forceInit is set, it also creates the ServiceManager singleton and starts its
 * controller once.
 */
package app.init;

import android.content.Context;

import dao.RecordDao;

import database.DatabaseManager;
import database.DatabaseOpenHelper;

import global.GlobalContext;

import process.ProcessUtils;

import service.ServiceController;
import service.ServiceManager;
import service.ServiceStarter;

import task.MainProcessTask;

import thread.MainLooper;

public final class InitTask implements Runnable{

    public final Context context;

    public final boolean forceInit;

    public InitTask(Context context, boolean forceInit) {
        this.context = context;
        this.forceInit = forceInit;
    }

    @Override
    public final void run() {
        DatabaseManager manager = DatabaseManager.getInstance();
        try {
            manager.database = new DatabaseOpenHelper(context).getWritableDatabase();
        } catch (Throwable e) {
            Context appContext = ContextHolder.context;
        }
        // recordDao is set even when opening the database failed, which leaves the manager's
        // database field as it was.
        manager.recordDao = new RecordDao();

        Context processContext = this.context;
        mainProcess:
        {
            try {
                Context globalContext = GlobalContext.context;
                // The main process is the one whose name equals the package name, and in any other
                // process the post is skipped.
                if (!ProcessUtils.getProcessName().equals(processContext.getPackageName())) {
                    break mainProcess;
                }
            } catch (Exception e) {
            }
            // Posted in the app's main process, and also when the process check fails
            MainLooper.getHandler().postDelayed(new MainProcessTask(processContext), 0);
        }

        if (forceInit) {
            // Creation is double-checked under the class lock, so concurrent runs build only one
            // ServiceManager.
            if (ServiceManager.instance == null) {
                synchronized (ServiceManager.class) {
                    if (ServiceManager.instance == null) {
                        ServiceManager.instance = new ServiceManager(context);
                    }
                }
            }
            ServiceController controller = ServiceManager.instance.controller;
            // Locking the controller and testing started ensures ServiceStarter is constructed at
            // most once per controller, even across repeated forceInit runs.
            synchronized (controller) {
                if (!controller.started) {
                    new ServiceStarter(controller);
                    controller.started = true;
                }
            }
        }
    }
}
