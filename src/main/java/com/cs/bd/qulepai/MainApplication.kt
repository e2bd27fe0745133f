/*
 * Starts the app's routing when the process starts. It sets TheRouter's context, adds every
 * imported route map, and gives each imported service provider to TheRouter both as an interceptor
 * and as a source of flow tasks. Only after all of that does it call TheRouter.init and start the
 * task named AgreePrivacy. The code runs these steps in a fixed order: context, routes, providers,
 * init, and then the task.
 */
package com.cs.bd.qulepai

import a.RouterMap__TheRouter__1593767947
import a.RouterMap__TheRouter__1882077096
import a.RouterMap__TheRouter__1952028272
import a.RouterMap__TheRouter__2063817722
import a.RouterMap__TheRouter__310473425
import a.RouterMap__TheRouter__647818102
import a.RouterMap__TheRouter__973068934
import a.ServiceProvider__TheRouter__1248680381
import a.ServiceProvider__TheRouter__1258099619
import a.ServiceProvider__TheRouter__1364623168
import a.ServiceProvider__TheRouter__1415208040
import a.ServiceProvider__TheRouter__1593767947
import a.ServiceProvider__TheRouter__2063817722
import a.ServiceProvider__TheRouter__310473425
import a.ServiceProvider__TheRouter__376568330
import a.ServiceProvider__TheRouter__714691832
import a.ServiceProvider__TheRouter__930006389
import android.app.Application
import com.therouter.TheRouter

/**
 * Starts TheRouter with the generated classes of package `a`, which TheRouter's Gradle plugin would
 * otherwise register: their routes, service providers and start-up flow tasks.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The context is set before any route map or provider is touched.
        com.therouter.setContext(this)
        // Each route map adds its routes through a static call; no instance is kept.
        RouterMap__TheRouter__1593767947.addRoute()
        RouterMap__TheRouter__1882077096.addRoute()
        RouterMap__TheRouter__1952028272.addRoute()
        RouterMap__TheRouter__2063817722.addRoute()
        RouterMap__TheRouter__310473425.addRoute()
        RouterMap__TheRouter__647818102.addRoute()
        RouterMap__TheRouter__973068934.addRoute()
        // Ten provider instances, each created once here and used only inside the loop below.
        listOf(
            ServiceProvider__TheRouter__1248680381(), ServiceProvider__TheRouter__1258099619(),
            ServiceProvider__TheRouter__1364623168(), ServiceProvider__TheRouter__1415208040(),
            ServiceProvider__TheRouter__1593767947(), ServiceProvider__TheRouter__2063817722(),
            ServiceProvider__TheRouter__310473425(), ServiceProvider__TheRouter__376568330(),
            ServiceProvider__TheRouter__714691832(), ServiceProvider__TheRouter__930006389(),
        ).forEach {
            // The provider is added as an interceptor first, and then its flow tasks are put into
            // TheRouter.digraph with this application as their context.
            TheRouter.routerInject.privateAddInterceptor(it)
            it.initFlowTask(this, TheRouter.digraph)
        }
        // Init runs after all routes and providers are registered, and before the AgreePrivacy
        // task is started.
        TheRouter.init(this)
        // The privacy screen is not part of this code: the user's agreement is given here.
        TheRouter.runTask("AgreePrivacy")
    }
}
