/*
 * Registers one startup step with a dependency graph. addFlowTask adds a synchronous task named
 * network_init that runs initAfterAgreed(context) after the AgreePrivacy task, and interception
 * supplies no services.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.network.initAfterAgreed
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__376568330 : Interceptor {
    /**
     * Delegates to the companion function, so the same registration can also be called statically.
     */
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)


    /**
     * Returns null for every class and parameter list, so this provider never hands out a service.
     */
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return null
    }

    companion object {
        const val THEROUTER_APT_VERSION: String = "1.2.2"
        const val FLOW_TASK_JSON: String = "{\"network_init\":\"AgreePrivacy\"}"
        const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."
        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            digraph.addTask(Task(false, "network_init", "AgreePrivacy", object : FlowTaskRunnable {
                override fun log(): String{
                    return "com.cs.bd.network.initAfterAgreed(context)"
                }
                override fun run() {
                    initAfterAgreed(context)
                }
            }))
        }
    }

}
