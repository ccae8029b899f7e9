/*
 * Hosts a web page inside a swipe-to-refresh layout, together with a thin top progress bar, a
 * full-size loading spinner and an offline panel. The panel shows a heading, a message and an
 * image. bindViews must run first, because every view field stays null until it finds the child
 * views. After that, onProgressChanged drives the top bar and ends the loading state, setLoading
 * swaps the page for the spinner, and onStatusChanged shows or hides the offline panel. The
 * loadFinished flag, shared by these methods, keeps the end-of-load step from repeating.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.ProgressAnimator
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.CacheState
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities

class WebAppContainer @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), WebAppView {
    var webAppEngine: WebAppEngine? = null
    var loader: ProgressBar? = null
    var swipeView: SwipeRefreshLayout? = null
    var webappLoader: ProgressBar? = null
    var offlineLayout: LinearLayout? = null
    var offlineImage: ImageView? = null
    var offlineHeading: TextView? = null
    var offlineMessage: TextView? = null
    /**
     * Set to false by setLoading(true) and to true by setLoading(false), so onProgressChanged
     * reveals the page only once per load.
     */
    private var loadFinished: Boolean = false
    private var url: String? = null

    /**
     * Resolves the child views by id and wires the retry click and pull-to-refresh listeners.
     */
    @SuppressLint("InvalidR2Usage")
    fun bindViews() {
        try {
            // Only direct children are scanned; the engine is looked up inside the swipe layout,
            // so it is bound only if a child with id swipeView exists.
            for (i in 0 until childCount) {
                val widgetId = getChildAt(i).id
                when (widgetId) {
                    R.id.offlineContainer -> offlineLayout = getChildAt(i) as LinearLayout
                    R.id.offlineHeading -> offlineHeading = getChildAt(i) as TextView
                    R.id.offlineMessage -> offlineMessage = getChildAt(i) as TextView
                    R.id.offlineImage -> offlineImage = getChildAt(i) as ImageView
                    R.id.webapp_loader -> webappLoader = getChildAt(i) as ProgressBar
                    R.id.loader -> loader = getChildAt(i) as ProgressBar
                    R.id.swipeView -> {
                        swipeView = getChildAt(i) as SwipeRefreshLayout
                        webAppEngine = swipeView!!.findViewById(R.id.webAppEngine)
                    }
                }
            }

            // Tapping the offline panel and pulling to refresh both reload the page and report
            // status 200, which hides the panel. If a view was not found, the !! throws here and
            // the listeners stay unset.
            offlineLayout!!.setOnClickListener { v ->
                webAppEngine!!.reload()
                onStatusChanged(200)
            }

            swipeView!!.setOnRefreshListener {
                webAppEngine!!.reload()
                onStatusChanged(200)
            }
        } catch (e: Exception) {
            Log2.logException(e, "Exception in onProgressChanged")
        }

    }

    public override fun onStatusChanged(status: Int) {
        try {
            // Any other code, such as 404, counts as failure: progress is forced to 100 to hide
            // the top bar, and the page is hidden behind the offline panel.
            if (status == 200) {
                offlineLayout!!.visibility = View.GONE
            } else {
                onProgressChanged(100)
                webAppEngine!!.visibility = View.GONE
                offlineLayout!!.visibility = View.VISIBLE
            }
            // The first call sets CacheState's loaded-once flag; every later call, whether it
            // succeeds or fails, sets the reloaded flag instead.
            if (!CacheState.isLoadedOnce()) {
                CacheState.setLoadedOnce(true)
            } else {
                CacheState.setReloaded(true)
            }
        } catch (e: Exception) {
            Log2.logException(e, "Exception in onError")
        }

    }

    public override fun onProgressChanged(progress: Int) {
        try {
            if (DeviceCapabilities.supportsAnimatedProgress())
                ProgressAnimator.setProgressAnimated(loader!!, progress)
            else
                loader!!.progress = progress
            // Values 0 to 99 show the top bar; 100 and above, or negative values, hide it.
            if (progress in 0..99)
                loader!!.visibility = View.VISIBLE
            else
                loader!!.visibility = View.GONE
            // At progress 95 with loadFinished false, the page is revealed early. Calls at 96 to
            // 100 then skip this step, because setLoading has set loadFinished to true.
            if (progress >= 95 && !loadFinished) {
                setLoading(false)
            }
        } catch (e: Exception) {
            Log2.logException(e, "Exception in onProgressChanged")
        }

    }

    public override fun setLoading(loading: Boolean) {
        try {
            if (loading) {
                webappLoader!!.visibility = View.VISIBLE
                webAppEngine!!.visibility = View.INVISIBLE
                // The page is slid 1000 px down while hidden, and the else branch slides it back
                // to 0.
                webAppEngine!!.animate().translationY(1000f)
                swipeView!!.isRefreshing = true
                offlineLayout!!.visibility = View.GONE
            } else {
                // The page animates back only when it is not already visible, so repeated calls
                // don't restart the animation.
                if (webAppEngine!!.visibility != View.VISIBLE) {
                    webAppEngine!!.visibility = View.VISIBLE
                    webAppEngine!!.animate().translationY(0f)
                }
                webappLoader!!.visibility = View.INVISIBLE
                swipeView!!.isRefreshing = false
                offlineLayout!!.visibility = View.GONE
            }
            loadFinished = !loading
        } catch (e: Exception) {
            Log2.logException(e, "Exception in onLoading")
        }

    }

    /**
     * Loads the stored URL into the web app engine, if it is present
     */
    public override fun loadPage() {
        // Does nothing until bindViews has found the engine; setUrl must have stored a URL first.
        if (webAppEngine != null) {
            webAppEngine!!.loadUrl(url!!)
        }
    }

    public override fun setUrl(url: String?) {
        this.url = url
    }
}
