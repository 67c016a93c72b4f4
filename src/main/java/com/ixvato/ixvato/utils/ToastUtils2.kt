package com.ixvato.ixvato.utils

import android.content.Context
import android.support.annotation.StringRes
import android.util.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.withContext

object ToastUtils2 {

/**
 * Thread Pool (Number of cores * 2)
 */
@JvmField
var ThreadPool: ExecutorCoroutineDispatcher = newFixedThreadPoolContext(Runtime.getRuntime().availableProcessors() * 2, "ThreadPool")

/**
 * Convert dp to px
 */
fun Context.getPx(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Run a lazy task on the thread pool and hand its result to the UI thread
 *
 * @block : Process data in another thread
 * @uiBlock : Update UI after processing data
 */
fun <T> kotlinTask(block: suspend CoroutineScope.() -> T, uiBlock: suspend (T) -> Unit) =
        //process data in another thread
        GlobalScope.async<T>(ThreadPool, CoroutineStart.LAZY, block = block).apply {
            //update UI
            GlobalScope.launch(Dispatchers.Main) { uiBlock(await()) }
        }


/**
 * Show toast message
 */
@JvmStatic
fun toast(@StringRes resId: Int) {
    ToastUtils.showToast(resId)
}

@JvmStatic
fun toast(text: String) {
    ToastUtils.showShortToast(text)
}

fun toastLong(@StringRes resId: Int) {
    ToastUtils.showLongToast(resId)
}

fun toastLong( text: String) {
    ToastUtils.showLongTextToast(text)
}

/**
 * Repeat a job on the thread pool every [interval] ms and pass each result to [uiJob] on the UI thread,
 * until [uiJob] returns true or the repeat count reaches num - 1
 */
fun <T : Any> kotlinWhile(num: Int = 0, interval: Long = 1000, job: () -> T, uiJob: (repeatCount: Int, jobResult: T) -> Boolean) {
    GlobalScope.launch(ThreadPool) {
        var times = 0
        var jobResult: T
        var shouldStop = false
        // The first job runs only after one full interval, not immediately.
        delay(interval)
        while (true) {
            // job is a plain function, run on a pool thread between delays.
            jobResult = job()
            times++
            shouldStop = withContext(Dispatchers.Main) { uiJob(times, jobResult) }
            // With the default num of 0, times never equals -1, so only uiJob returning true ends
            // the loop; num = 3 stops after two jobs. shouldStop holds this round's uiJob result,
            // returned from the UI thread before this check runs.
            if (times == num - 1 || shouldStop) break
            delay(interval)
        }
    }
}
}
