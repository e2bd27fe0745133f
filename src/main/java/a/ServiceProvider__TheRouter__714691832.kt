/*
 * Registers two startup tasks and one service lookup. addFlowTask puts common_init, tied to
 * TheRouter_Before_Initialization, and common_init_agreed, tied to AgreePrivacy, into the graph.
 * Each task runs a context-taking init function from the common app package. interception answers
 * requests for IAppConfigServiceProvider by calling providerAppConfigService.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.common.app.initAfterUserAgreement
import com.cs.bd.common.app.initBeforeUserAgreement
import com.cs.bd.common.providers.providerAppConfigService
import com.cs.bd.flavors.provider.IAppConfigServiceProvider
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__714691832 : Interceptor {
    override fun initFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph) = addFlowTask(context, digraph)


    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
            // Matches only this exact class with an empty parameter list; a request for
            // IAppConfigServiceProvider that passes any argument falls through to null.
            if(IAppConfigServiceProvider::class.java == clazz && params.isEmpty()) {
                // The cast to T is unchecked; it is expected to hold because the class check ties
                // T to IAppConfigServiceProvider.
                return providerAppConfigService() as T?
            }
            return null
    }

    companion object {
        const val THEROUTER_APT_VERSION: String = "1.2.2"
        /**
         * Lists the same task-name to dependency pairs that addFlowTask registers below.
         */
        const val FLOW_TASK_JSON: String = "{\"common_init_agreed\":\"AgreePrivacy\",\"common_init\":\"TheRouter_Before_Initialization\"}"
        const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."
        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            digraph.addTask(Task(false, "common_init_agreed", "AgreePrivacy", object : FlowTaskRunnable {
                override fun log(): String{
                    return "com.cs.bd.common.app.initAfterUserAgreement(context)"
                }
                override fun run() {
                    initAfterUserAgreement(context)
                }
            }))
            digraph.addTask(Task(false, "common_init", "TheRouter_Before_Initialization", object : FlowTaskRunnable {
                override fun log(): String{
                    return "com.cs.bd.common.app.initBeforeUserAgreement(context)"
                }
                override fun run() {
                    initBeforeUserAgreement(context)
                }
            }))
        }
    }

}
