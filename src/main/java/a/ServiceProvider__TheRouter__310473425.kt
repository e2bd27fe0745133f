/*
 * Adds one startup task, animal_init_agreed, to a TheRouter Digraph, and answers every
 * interception with null. initFlowTask forwards to the static addFlowTask, whose runnable keeps
 * the context for initAfterAgreed.
 */
package a

import androidx.annotation.Keep
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */

@Keep
class ServiceProvider__TheRouter__310473425 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return when {
            
            else -> {
                null
            }
        }
    }

    companion object {
        @JvmStatic
        /**
         * 向 Digraph 添加本模块的 Task
         */
        fun addFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) {
            // Waits on business_init_agreed from the provider serving IBuyInfoServiceProvider
            // rather than on AgreePrivacy directly. Like the album task, it passes true as the
            // first Task argument.
            digraph.addTask(com.therouter.flow.Task(true, "animal_init_agreed", "business_init_agreed", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.beanimal.initAfterAgreed(context)"
                }

                override fun run() {
                    com.cs.bd.beanimal.initAfterAgreed(context)
                }
            }))
        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       /**
        * Mirrors the addTask pair above.
        */
       const val FLOW_TASK_JSON =
        "{\"animal_init_agreed\":\"business_init_agreed\"}"
    }
}
