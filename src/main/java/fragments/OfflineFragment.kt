package fragments

import androidx.fragment.app.Fragment

/**
 * A screen shown instead of the web app while the device is offline.
 */
abstract class OfflineFragment : Fragment()
