package fragments

import android.os.Bundle

/**
 * A web page (the EULA) in the web app view, with the same terms handling.
 */
class WebViewFragment : WebAppFragment() {
    companion object {
        fun newInstance(isDialog: Boolean, url: String?): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_DIALOG, isDialog)
                putString(ARG_URL, url)
            }
        }
    }
}
