/*
 * Adds one startup task, framework_init, to a TheRouter Digraph after the node
 * TheRouter_Before_Initialization, and answers every interception with null. initFlowTask forwards
 * its context and graph to the static addFlowTask, whose runnable keeps the context until the
 * graph runs it.
 */
package a

import androidx.annotation.Keep
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */
@Keep
class ServiceProvider__TheRouter__1248680381 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        // With no type branches here, every class and every params array fall through to else.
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
            digraph.addTask(com.therouter.flow.Task(false, "framework_init", "TheRouter_Before_Initialization", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.framework.ext.initBeforeUserAgreement(context)"
                }

                override fun run() {
                    com.cs.bd.framework.ext.initBeforeUserAgreement(context)
                }
            }))
        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       /**
        * Holds the same id-to-dependency pair that addFlowTask registers, so change both together.
        */
       const val FLOW_TASK_JSON =
        "{\"framework_init\":\"TheRouter_Before_Initialization\"}"
    }
}
