/*
 * Registers two startup tasks with different prerequisites. splash_init_ab runs
 * initAfterPrivacy(context) after AgreePrivacy, and splash_init runs initAfterBusiness(context)
 * after a task named business_init_agreed. interception supplies no services.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.splash.money.core.business.initAfterPrivacy
import com.cs.bs.splash.camera.initAfterBusiness
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__930006389 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)


    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return null
    }

    companion object {
        const val THEROUTER_APT_VERSION: String = "1.2.2"
        const val FLOW_TASK_JSON: String = "{\"splash_init_ab\":\"AgreePrivacy\",\"splash_init\":\"business_init_agreed\"}"
        const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."
        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            // In each Task, false marks it synchronous, the second argument is its name and the
            // third is the task it must follow, matching the pairs in FLOW_TASK_JSON.
            digraph.addTask(Task(false, "splash_init_ab", "AgreePrivacy", object : FlowTaskRunnable {
                override fun log(): String{
                    return "com.cs.bd.splash.money.core.business.initAfterPrivacy(context)"
                }
                override fun run() {
                    initAfterPrivacy(context)
                }
            }))
            // This task depends on business_init_agreed rather than on AgreePrivacy, so it runs
            // only after that task in the graph.
            digraph.addTask(Task(false, "splash_init", "business_init_agreed", object : FlowTaskRunnable {
                override fun log(): String{
                    return "com.cs.bs.splash.camera.initAfterBusiness(context)"
                }
                override fun run() {
                    initAfterBusiness(context)
                }
            }))
        }
    }

}
