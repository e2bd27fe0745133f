/*
 * Serves an IApplicationStateStatisticProvider through interception and registers no startup
 * tasks, so addFlowTask is empty and FLOW_TASK_JSON is an empty object.
 */
package a

import androidx.annotation.Keep
import com.cs.bd.business.providers.IApplicationStateStatisticProvider
import com.cs.bd.qulepai.providers.providerIApplicationStateStatistic
import com.therouter.inject.Interceptor

/**
 * TheRouter 服务提供与 Task 注册
 */
@Keep
class ServiceProvider__TheRouter__2063817722 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return when {
            // Returns providerIApplicationStateStatistic() only for that exact class with no
            // params; a null clazz, any other class or any argument gives null. The result is cast
            // to T unchecked.
            IApplicationStateStatisticProvider::class.java == clazz && params.isEmpty() ->
                providerIApplicationStateStatistic() as T
            else -> {
                null
            }
        }
    }

    companion object {
        @JvmStatic
        /**
         * 本模块没有需要向 Digraph 添加的 Task
         */
        fun addFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) {

        }

       const val THEROUTER_APT_VERSION = "1.2.2"
       const val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."
       /**
        * Empty because addFlowTask adds nothing; keep it in step if a task is added.
        */
       const val FLOW_TASK_JSON =
        "{}"
    }
}
