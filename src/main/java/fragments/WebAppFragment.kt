package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.HostCallbackHandler
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.WebAppContainer

/**
 * The lock screen's web app (WebAppContainer); without a url it opens the home page the settings
 * name. The web app's terms answers are stored.
 */
open class WebAppFragment : Fragment(), BackPressAwareFragment, HostCallbackHandler {
    protected var container: WebAppContainer? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_app_fragment, parent, false) as WebAppContainer
        container = view
        view.bindViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(ARG_URL) ?: SyncSettings.settingsOnCallingThread?.homePageURL()
        container?.setUrl(url)
        container?.webAppEngine?.setHostCallbackHandler(this)
        if (url != null) container?.webAppEngine?.loadPage(url, container)
    }

    override fun handleBackPress() {
        val engine = container?.webAppEngine ?: return
        if (engine.canGoBack()) engine.goBack()
    }

    override fun onTOSAccepted() {
        PreferenceStore.put("tos_accepted", true)
    }

    override fun onTOSRejected() {
        PreferenceStore.put("tos_accepted", false)
    }

    override fun onTOSDone() {
        activity?.finish()
    }

    override fun onLocationTOSAccepted() {
        PreferenceStore.put("tos_location_consent_accepted", true)
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_DIALOG = "is_dialog"

        fun newInstance(isDialog: Boolean, url: String?): WebAppFragment = WebAppFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_DIALOG, isDialog)
                putString(ARG_URL, url)
            }
        }
    }
}
