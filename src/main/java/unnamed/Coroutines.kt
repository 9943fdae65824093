/*
 * Gives the app one way to make a main-thread supervisor scope, to name the background dispatcher
 * and to launch jobs.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineScopes {
    /** A scope on the main thread whose jobs fail alone. */
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

object DispatcherProvider {
    fun background(): CoroutineDispatcher = Dispatchers.IO
}

/**
 * With the default empty context, the job runs on the scope's dispatcher as a child of the scope's
 * job.
 */
fun CoroutineScope.startJob(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
