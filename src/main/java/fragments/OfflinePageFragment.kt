/*
 * Inflates a WebAppContainer and keeps a reference to it. Once the view exists, it loads either
 * the URL passed in the arguments or the home page from the current sync settings.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.WebAppContainer

/**
 * The lock screen's web app while offline: the home page from the web cache.
 */
class OfflinePageFragment : OfflineFragment() {
    /**
     * Set in onCreateView and used in onViewCreated; it is null before the view is created.
     */
    private var container: WebAppContainer? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_app_fragment, parent, false) as WebAppContainer
        container = view
        view.bindViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument wins. newInstance may store a null URL, and then the settings' home page is
        // used; if both are null, nothing is loaded.
        val url = arguments?.getString(WebAppFragment.ARG_URL) ?: SyncSettings.settingsOnCallingThread?.homePageURL()
        container?.setUrl(url)
        if (url != null) container?.webAppEngine?.loadPage(url, container)
    }

    companion object {
        fun newInstance(isDialog: Boolean, url: String?): OfflinePageFragment = OfflinePageFragment().apply {
            arguments = Bundle().apply {
                putBoolean(WebAppFragment.ARG_DIALOG, isDialog)
                putString(WebAppFragment.ARG_URL, url)
            }
        }
    }
}
