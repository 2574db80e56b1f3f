/*
 * Builds a Handler for a Looper that, where possible, posts asynchronous messages, and falls back
 * to a plain Handler otherwise.
 */
package app.glide.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            val handlerWrapper = runCatching {
                HandlerWrapper(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }


        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // API 28 and later use the static Handler.createAsync. Older versions call the hidden
            // (Looper, Callback, boolean) constructor with async set to true. Reflection errors
            // other than NoSuchMethodException reach the caller, and the companion init catches
            // them with runCatching.
            when {
                Build.VERSION.SDK_INT >= 28 -> return Handler::class
                    .java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                    .invoke(null, looper) as Handler

                else -> try {
                    val constructor: Constructor<*> = Handler::class
                        .java.getDeclaredConstructor(*arrayOf(Looper::class.java, Handler.Callback::class.java, Boolean::class.java))

                    return constructor.newInstance(looper, null, true) as Handler
                } catch (e: NoSuchMethodException) {
                    // ignored
                }
            }

            return Handler(looper)
        }

    }

}
