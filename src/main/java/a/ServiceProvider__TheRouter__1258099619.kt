/*
 * Serves an IBuyInfoServiceProvider through interception and adds two startup tasks to a TheRouter
 * Digraph: business_init_agreed after AgreePrivacy, and business_init after
 * TheRouter_Before_Initialization. initFlowTask forwards to the static addFlowTask, so both routes
 * register the same tasks, and each runnable keeps the context until the graph runs it.
 */
package a

import androidx.annotation.Keep
import com.cs.bd.business.providers.providerBuyInfoService
import com.cs.bd.flavors.provider.IBuyInfoServiceProvider
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */
@Keep
class ServiceProvider__TheRouter__1258099619 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return when {
            // Matches only on the exact class with an empty params array, so a null clazz, another
            // class or any passed argument falls to else and yields null. The cast to T is
            // unchecked, which is why the warning is suppressed.
            IBuyInfoServiceProvider::class.java == clazz && params.isEmpty() ->
                providerBuyInfoService() as T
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
            // The video and animal tasks in other providers name business_init_agreed as their
            // dependency, so this id must not be renamed on its own.
            digraph.addTask(com.therouter.flow.Task(false, "business_init_agreed", "AgreePrivacy", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.business.initAfterUserAgreement(context)"
                }

                override fun run() {
                    com.cs.bd.business.initAfterUserAgreement(context)
                }
            }))
            digraph.addTask(com.therouter.flow.Task(false, "business_init", "TheRouter_Before_Initialization", object : com.therouter.flow.FlowTaskRunnable {
                override fun log(): String {
                    return "com.cs.bd.business.initBeforeUserAgreement(context)"
                }

                override fun run() {
                    com.cs.bd.business.initBeforeUserAgreement(context)
                }
            }))
        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       const val FLOW_TASK_JSON =
        "{\"business_init_agreed\":\"AgreePrivacy\",\"business_init\":\"TheRouter_Before_Initialization\"}"
    }
}
