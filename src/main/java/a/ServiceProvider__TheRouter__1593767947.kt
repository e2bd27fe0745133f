/*
 * Adds one startup task, album_init_agreed, to a TheRouter Digraph after the AgreePrivacy node,
 * and answers every interception with null. initFlowTask forwards to the static addFlowTask, whose
 * runnable keeps the context until the graph runs it.
 */
package a

import androidx.annotation.Keep
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */

@Keep
class ServiceProvider__TheRouter__1593767947 : Interceptor {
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
            // Passes true as the first Task argument, unlike the face and framework tasks here,
            // which pass false. log and run name the same call.
            digraph.addTask(com.therouter.flow.Task(true, "album_init_agreed", "AgreePrivacy", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.album.initAfterAgreed(context)"
                }

                override fun run() {
                    com.cs.bd.album.initAfterAgreed(context)
                }
            }))
        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       const val FLOW_TASK_JSON =
        "{\"album_init_agreed\":\"AgreePrivacy\"}"
    }
}
