/*
 * Adds one startup task, face_detect_init, to a TheRouter Digraph after the AgreePrivacy node, and
 * answers every interception with null. initFlowTask forwards to the static addFlowTask. The
 * task's runnable keeps the context and calls initAfterAgreed only when the graph runs it, while
 * log gives the same call as text.
 */
package a

import androidx.annotation.Keep
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */

@Keep
class ServiceProvider__TheRouter__1364623168 : Interceptor {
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
            digraph.addTask(com.therouter.flow.Task(false, "face_detect_init", "AgreePrivacy", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.faceDetect.initAfterAgreed(context)"
                }

                override fun run() {
                    com.cs.bd.faceDetect.initAfterAgreed(context)
                }
            }))
        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       /**
        * Records face_detect_init waiting on AgreePrivacy, matching the addTask call above.
        */
       const val FLOW_TASK_JSON =
        "{\"face_detect_init\":\"AgreePrivacy\"}"
    }
}
