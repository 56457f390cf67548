/*
 * Routes lifecycle events to one of three targets picked by mode. Mode 0 drives an OpenAppAds,
 * calling appOpenAdManager.showAdIfAvailable on ON_START. Mode 1 drives a b3.h whose target state
 * is copied onto its entries. Any other mode drives a W1.x_2 whose c flag follows start and stop.
 * The target is cast on every event, so it must match the mode.
 */
package app.admob

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.web2native.feature_admob.OpenAppAds
import listeners.AdCallback

class AppLifecycleObserver(private val mode: Int, private val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val ads = (target as OpenAppAds)
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                    }
                    Lifecycle.Event.ON_START -> {
                        // Show the ad when the app comes to foreground.
                        ads.activity?.let {
                            // Runs only when ads.activity is non-null; otherwise the event is
                            // dropped.
                            ads.appOpenAdManager.showAdIfAvailable(
                                it,
                                AdCallback(10)
                            )
                        }

                    }
                    Lifecycle.Event.ON_RESUME -> {
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                    }
                    Lifecycle.Event.ON_STOP -> {
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                    }
                    Lifecycle.Event.ON_ANY -> {
                    }
                }
            }
            1 -> {
                val controller = (target as b3.h)

                // Recorded on every event, even when controller.c is null and no entry is touched.
                controller.q = event.targetState

                if (controller.c != null) {
                    // Loops over a copy of controller.f, not over controller.f itself, and only
                    // when controller.c is set.
                    val entries = controller.f.toList()
                    // The snapshot keeps the loop steady if controller.f changes while an entry's
                    // b() runs. Each entry gets the same state in a.q and d before b() is called.
                    for (item in entries) {
                        val entryState = (item as Y2.d_2).u
                        entryState.a.q = event.targetState
                        entryState.d = event.targetState
                        entryState.b()
                    }
                }
            }
            else -> {
                val registry = (target as W1.x_2)
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // c stays true from ON_START until the next ON_STOP, and every other event
                        // leaves it unchanged.
                        registry.c = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        registry.c = false
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
