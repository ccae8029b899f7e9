/*
 * Wraps a RumMonitor in a Callable whose call returns that same instance unchanged.
 */
package app.rum

import com.datadog.android.rum.RumMonitor
import java.util.concurrent.Callable

class MonitorCallable(private val monitor: RumMonitor) : Callable<RumMonitor> {
    override fun call(): RumMonitor {
        return monitor
    }
}
