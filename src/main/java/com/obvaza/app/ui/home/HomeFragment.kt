/*
 * Drives the home screen of a credit app: on each resume it checks the battery-optimization
 * exemption and usage-stats access, reports SIM state once both pass, and asks the view model for
 * the person record. Once the view exists it wires buttons and view-model LiveData observers, sets
 * up two slider pagers and a main-thread Runnable that advances one of them every 30 seconds until
 * the view is destroyed. jumpToCurrentProcess maps a process step either to direct navigation or
 * to a pendingStatus value plus an active-credit request. creditActiveResponse shows a panel per
 * credit status, and for a customer-approved credit statusPreApproved acts on that pending value.
 * A permission tutorial dialog ends by launching the multi-permission request registered in
 * onAttach; granting all of it triggers another credit fetch.
 */
package com.obvaza.app.ui.home

import android.Manifest
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import coil.load
import coil.size.Precision
import coil.size.Scale
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.material.tabs.TabLayout
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityTutuorialPermissionBinding
import com.obvaza.app.databinding.FragmentHomeBinding
import com.obvaza.app.navigateToDestination
import com.obvaza.app.tutorial.AdapterTutorial
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import com.obvaza.app.utils.AlertDialogHelper
import com.obvaza.app.utils.AppRater
import com.obvaza.app.utils.EventObserver
import com.obvaza.app.utils.executeAsyncTask
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.device.SimRequest
import obvaza.domain.api.response.Credit
import obvaza.domain.api.response.CreditResponse

/**
 * Marked for Hilt injection, with Hilt_HomeFragment as its base class; the type argument ties
 * binding to FragmentHomeBinding, which every view method here reads.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * Step name stored by jumpToCurrentProcess before it requests the active credit, and read only
     * by statusPreApproved. It is null until a step sets it and is only ever reassigned, never
     * cleared, so a value carries over to later customer-approved responses until another step
     * replaces it.
     */
    private var pendingStatus: String? = null
    val viewModel: HomeViewModel by viewModels()
    /**
     * Main-looper handler, so the slider Runnable changes views on the UI thread; onDestroyView
     * removes the pending callback from it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 30 * 1000 = 30000 ms between slider page advances; the product is computed as an Int and
     * then widened to Long, well within range.
     */
    private val refreshDelay = (30 * 1000).toLong()
    /**
     * Keeps the exact Runnable instance that was posted, so onDestroyView can cancel it; it is
     * null before onViewCreated and after the view is destroyed.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Credit stored by the status branches that allow a follow-up action; the view-offer button
     * and statusPreApproved read it, and the contract step passes it on even when it is null.
     */
    var currentCredit: Credit? = null

    /**
     * Runs two checks in order, the battery-optimization exemption first and usage-stats access
     * second; simStatus runs only when both pass, while the person fetch at the end runs on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val packageName = context?.packageName
        // A null PowerManager skips both checks, leaving only the person fetch.
        val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (pm != null) {
            // Without the exemption it opens the system request screen and stops there, so usage
            // access is checked only on a later resume, such as when the user comes back from that
            // screen.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent = Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The request targets this app through a package: URI built from its package
                    // name.
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            } else {
                val granted: Boolean
                val appOps = activity?.applicationContext?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

                // unsafeCheckOpNoThrow is the API 29+ name of the check; older releases call
                // checkOpNoThrow, which returns the same mode codes.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                        requireActivity().applicationContext.packageName)
                } else {
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                        requireActivity().applicationContext.packageName)
                }

                // MODE_DEFAULT means no explicit app-op decision, so the result falls back to the
                // ordinary permission check; any other mode grants only when it equals
                // MODE_ALLOWED, so for example MODE_IGNORED gives false.
                granted = if (mode == AppOpsManager.MODE_DEFAULT) {
                    (requireActivity().applicationContext.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED)
                } else {
                    (mode == AppOpsManager.MODE_ALLOWED)
                }

                if (granted){
                    // simStatus is a plain function; running it inside lifecycleScope binds the
                    // work to the fragment's lifecycle.
                    lifecycleScope.launch {
                        simStatus()
                    }
                }else{
                    // Explains why usage access is needed and, on OK, opens the system
                    // usage-access list; the new grant is read on the next resume.
                    val builder = AlertDialogHelper(requireContext(), getString(R.string.enable_usage_stats_permissions))
                    builder.setPositiveButton(android.R.string.ok) {
                        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                    builder.build().show()
                }
            }
        }
        // Runs on every resume, even right after a settings screen was launched; personLiveData
        // later passes the person id to appFlayerUserId.
        viewModel.getPerson()

    }

    /**
     * Refreshes the host's support badge on each start; the cast requires the host to be
     * HomeActivity and throws ClassCastException otherwise.
     */
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).updateSupportBadge()
    }

    /**
     * Removes the slider Runnable before the view goes away, so it stops touching the binding;
     * nulling the field keeps the old instance from being referenced again.
     */
    override fun onDestroyView() {
        refreshRunnable?.let { mainHandler.removeCallbacks(it) }
        refreshRunnable = null
        super.onDestroyView()
    }

    /**
     * Sets up everything tied to the view: observers use viewLifecycleOwner, so they detach when
     * the view is destroyed and are added again, without duplicates, when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mNotificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, each time the home view is created.
        mNotificationManager.cancelAll()

        // The shimmer is the loading placeholder until hideLoader stops and hides it; the
        // verification and error observers and most credit-status branches call hideLoader.
        binding.shimmerLayout.startShimmer()
        binding.viewModel = viewModel

        // Acts only once a status branch has stored a credit; before that, a tap does nothing.
        binding.viewNoCreditActive.viewCreditStatus.btnViewOffer.setOnClickListener {
            currentCredit?.let { credit ->
                val intent = Intent(activity, PreApprovedLoanActivity::class.java)
                intent.putExtras(bundleOf("credit" to credit))
                startActivity(intent)
            }
        }
        binding.viewCreditActive.contentCreditActive.setOnClickListener(HomeFragmentClickListener(this, 1))
        binding.viewCreditActive.button.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_accountFragment)
        }
        // Unlike the view-offer button, this opens PreApprovedLoanActivity without a credit extra.
        binding.viewNoCreditActive.button.setOnClickListener {
            val intent = Intent(activity, PreApprovedLoanActivity::class.java)
            startActivity(intent)
        }
        binding.custom.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_surveyFragment)
        }

        viewModel.creditActiveLiveData.observe(viewLifecycleOwner, CreditResultHandler(this))

        viewModel.currentProcessLiveData.observe(viewLifecycleOwner, CurrentProcessResultHandler(this))
        viewModel.countNotifyLiveData.observe(viewLifecycleOwner, EventObserver(HomeResultHandler8(this)))

        // Any verification-status value, whatever it holds, only hides the loader.
        viewModel.verificationStatusLiveData.observe(viewLifecycleOwner) {
            hideLoader()
        }

        // Only true shows the tutorial; false needs no action.
        viewModel.missingPermissionsResult.observe(viewLifecycleOwner) { missing ->
            if (missing) {
                dialogTutorial()
            }
        }

        // This observer only ever makes the survey entry visible and never hides it again.
        viewModel.surveyAvailableLiveData.observe(viewLifecycleOwner) { available ->
            if (available) {
                binding.custom.visibility = View.VISIBLE
            }
        }

        // Any refresh signal requests the active credit again, and the response updates the
        // panels.
        viewModel.creditRefreshLiveData.observe(viewLifecycleOwner) {
            viewModel.getActiveCredit()
        }

        // Each person event sends that person's personId to attribution through appFlayerUserId.
        viewModel.personLiveData.observe(viewLifecycleOwner, EventObserver { person ->
            appFlayerUserId(person.personId.toString())
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            hideLoader()
        })

        val sliderList = listOf("¡Invita a tus amigos \ny Gana!")
        // One adapter instance backs both pagers set up below.
        val sliderPagerAdapter = SliderPagerHomeAdapter(sliderList) { }
        binding.viewNoCreditActive.viewPager.adapter = sliderPagerAdapter
        // The page listener keeps the tab indicator in step with swipes; passing false to
        // setupWithViewPager stops the tabs from being rebuilt when the adapter's data set
        // changes.
        binding.viewNoCreditActive.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.viewNoCreditActive.indicator))
        binding.viewNoCreditActive.indicator.setupWithViewPager(binding.viewNoCreditActive.viewPager, false)
        // With exactly one page an indicator adds nothing, so it is hidden; any other count, zero
        // included, shows it.
        if (sliderPagerAdapter.count == 1) {
            binding.viewNoCreditActive.indicator.visibility = View.GONE
        } else {
            binding.viewNoCreditActive.indicator.visibility = View.VISIBLE
        }

        binding.viewCreditActive.viewPager.adapter = sliderPagerAdapter
        binding.viewCreditActive.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.viewNoCreditActive.indicator))
        binding.viewCreditActive.indicator.setupWithViewPager(binding.viewCreditActive.viewPager, false)
        // The same single-page rule applies to the active-credit pager's indicator.
        if (sliderPagerAdapter.count == 1) {
            binding.viewCreditActive.indicator.visibility = View.GONE
        } else {
            binding.viewCreditActive.indicator.visibility = View.VISIBLE
        }
        // Rotates the slider pages periodically
        refreshRunnable = object : Runnable {
            // Page to show next; it starts at INITIAL_POSITION (0) and is post-incremented on each
            // run.
            var currentPage = INITIAL_POSITION
            // Read once when the Runnable is created, so pages added to the adapter later are
            // never reached by the rotation.
            val pageCount = sliderPagerAdapter.count
            override fun run() {
                // Wraps before calling setCurrentItem: with 3 pages the sequence is 0,1,2,0,1,2 at
                // 30 s steps, and with 1 page it stays 0,0,0.
                if (currentPage == pageCount) {
                    currentPage = INITIAL_POSITION
                }
                binding.viewNoCreditActive.viewPager.setCurrentItem(currentPage++, true)
                // Reposts itself, so it keeps running until onDestroyView removes it.
                mainHandler.postDelayed(this, refreshDelay)
            }
        }

        // The first advance happens 30 s after the view is created, not at once; the field was
        // assigned just above, so it is non-null here.
        mainHandler.postDelayed(refreshRunnable!!, refreshDelay)


    }

    /**
     * Starts the AppsFlyer SDK with an empty listener, so start results are ignored, then sets the
     * customer id and logs a session for that user. It runs once per person event, so start is
     * called again each time a person arrives.
     */
    fun appFlayerUserId(userId: String) {
        AppsFlyerLib.getInstance().start(requireContext(), "YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(code: Int, message: String) {
            }
        })
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, requireContext())
    }

    /**
     * Renders the credit section for a response: a null credit resets to the request-credit state;
     * otherwise both credit views are bound and the status decides which panel, text and progress
     * show.
     */
    fun creditActiveResponse(response: CreditResponse) {
        if (response.credit == null) {
            binding.viewNoCreditActive.viewRequestCredit.visibility = View.VISIBLE
            binding.viewNoCreditActive.cvCarousel.visibility = View.VISIBLE
            binding.viewNoCreditActive.viewCreditStatus.viewCredit.visibility = View.GONE
            binding.viewNoCreditActive.button.isEnabled = true
            hideLoader()
            // With no credit, AppRater's stored preferences are cleared and the logged flag is
            // reset, so the next ACTIVE response records its traces again.
            val editor = AppRater(requireContext(), viewModel.daysUntilPrompt).prefs.edit()
            editor.clear()
            editor.apply()
            viewModel.preferences.activeCreditLogged = false
        } else {
            // Binds the response into the root layout and both included views first; the status
            // branches below then override parts of them.
            binding.setCreditResponse(response)
            val viewNoCreditActive = binding.viewNoCreditActive
            viewNoCreditActive.viewCreditStatus.setCredit(response)
            binding.viewCreditActive.setCredit(response)
            val viewCreditStatus = viewNoCreditActive.viewCreditStatus
            viewCreditStatus.viewCredit.visibility = View.VISIBLE
            viewNoCreditActive.viewRequestCredit.visibility = View.GONE
            binding.viewNoCreditActive.cvCarousel.visibility = View.VISIBLE

            // Statuses not listed reach the empty else, which changes no views and does not call
            // hideLoader.
            when (response.credit?.status) {
                // In review, only the review panel is shown and currentCredit keeps its earlier
                // value.
                Credit.Status.IN_REVIEW -> {
                    viewCreditStatus.viewReviewCredit.visibility = View.VISIBLE
                    hideLoader()
                }
                // Sets the status bar to 50 for the pre-approved stage and enables the offer
                // button, which relies on the currentCredit stored just before.
                Credit.Status.PRE_APPROVED_BY_OBVAZA -> {
                    currentCredit = response.credit
                    viewCreditStatus.viewReviewCredit.visibility = View.VISIBLE
                    viewCreditStatus.btnViewOffer.isEnabled = true
                    viewCreditStatus.tvStatus.text = getString(R.string.status_pre_approved)
                    viewCreditStatus.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_check, 0, 0, 0)
                    viewCreditStatus.progressStatus.progress = 50
                    viewCreditStatus.tvStatusDescription.text = getString(R.string.status_pre_approved_description)
                    hideLoader()
                }
                // Customer-approved credits are passed to statusPreApproved, which acts on the
                // step stored in pendingStatus.
                Credit.Status.APPROVED_BY_CUSTOMER -> {
                    currentCredit = response.credit
                    statusPreApproved()
                    hideLoader()
                }
                // Shows the transfer-in-process state directly, the same views the
                // transfer-in-process pending step sets: progress at 100, offer button removed,
                // description blank.
                Credit.Status.APPROVED_BY_OBVAZA -> {
                    currentCredit = response.credit
                    binding.viewNoCreditActive.viewCreditStatus.viewReviewCredit.visibility = View.VISIBLE
                    binding.viewNoCreditActive.viewCreditStatus.btnViewOffer.visibility = View.GONE
                    binding.viewNoCreditActive.viewCreditStatus.tvStatus.text = getString(R.string.status_transfer_in_process)
                    binding.viewNoCreditActive.viewCreditStatus.tvStatus
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_check, 0, 0, 0)
                    binding.viewNoCreditActive.viewCreditStatus.progressStatus.progress = 100
                    binding.viewNoCreditActive.viewCreditStatus.tvStatusDescription.text = ""
                    binding.viewNoCreditActive.viewCreditStatus.ivStatus.apply {
                        // Coil loads the drawable at 156 px with FIT scaling and exact precision;
                        // the view then centers it inside its bounds.
                        load(R.drawable.img_transfer_in_process) {
                            size(156)
                            scale(Scale.FIT)
                            precision(Precision.EXACT)
                        }
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    hideLoader()
                }
                // ACTIVE swaps the no-credit content for the active-credit panel and shows payment
                // progress.
                Credit.Status.ACTIVE -> {
                    // Active-credit events are logged only once
                    if (!viewModel.preferences.activeCreditLogged) {
                        viewModel.stopTrace(getString(R.string.disbursement))
                        viewModel.startTrace(getString(R.string.active_credit))
                        viewModel.stopTrace(getString(R.string.active_credit))
                        viewModel.preferences.activeCreditLogged = true
                    }
                    currentCredit = response.credit
                    binding.viewNoCreditActive.contentNoCredit.visibility = View.GONE
                    binding.viewCreditActive.contentCreditActive.visibility = View.VISIBLE
                    // The bar's max comes from numberOfPayments when present and its progress from
                    // pay, so pay 3 of 12 shows 3 / 12; a null numberOfPayments leaves the max
                    // unchanged.
                    currentCredit?.let { credit ->
                        credit.numberOfPayments?.let { numberOfPayments ->
                            binding.viewCreditActive.progressPayments.max = numberOfPayments
                        }
                        binding.viewCreditActive.progressPayments.progress = credit.pay
                        binding.viewCreditActive.tvPayments.text =
                            String.format("%s / %s", credit.pay, credit.numberOfPayments)
                    }
                    hideLoader()
                    // Checked on every ACTIVE response; AppRater gets viewModel.daysUntilPrompt
                    // and decides itself whether to show the rating dialog.
                    AppRater(requireContext(), viewModel.daysUntilPrompt).showRateDialogIfNeeded()
                }
                // Finished or rejected credits go back to the request-credit panel like a null
                // credit, but without clearing the rater or the logged flag.
                Credit.Status.REJECTED_BY_OBVAZA,
                Credit.Status.REJECTED_BY_CUSTOMER,
                Credit.Status.PAID -> {
                    viewNoCreditActive.viewRequestCredit.visibility = View.VISIBLE
                    viewCreditStatus.viewCredit.visibility = View.GONE
                    hideLoader()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs when a customer-approved credit arrives and acts on the step jumpToCurrentProcess
     * stored; a null or unlisted pendingStatus does nothing. The caller hides the loader
     * afterwards.
     */
    private fun statusPreApproved() {
        when (pendingStatus) {
            "mati-configuration-information-start" -> {
                // Deep-link URIs come from string resources and are resolved by the navigation
                // graph.
                val uri = Uri.parse(getString(R.string.deeplink_mati_start))
                Navigation.findNavController(requireView()).navigate(uri)
            }
            "mati-configuration-information-done" -> {
                // For the done step, the view model is asked for the verification status, and that
                // observer hides the loader.
                viewModel.getStatus()
            }
            "pre-aproved-information" -> {
                // Sends the stored credit to PreApprovedLoanActivity; with no stored credit
                // nothing opens.
                currentCredit?.let { credit ->
                    val bundle = bundleOf("credit" to credit)
                    val intent = Intent(activity, PreApprovedLoanActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            "transfer-in-process" -> {
                // Starts the disbursement trace that the first ACTIVE response later stops.
                viewModel.startTrace(getString(R.string.disbursement))
                binding.viewNoCreditActive.viewCreditStatus.viewReviewCredit.visibility = View.VISIBLE
                binding.viewNoCreditActive.viewCreditStatus.btnViewOffer.visibility = View.GONE
                binding.viewNoCreditActive.viewCreditStatus.tvStatus.text = getString(R.string.status_transfer_in_process)
                binding.viewNoCreditActive.viewCreditStatus.tvStatus
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_check, 0, 0, 0)
                binding.viewNoCreditActive.viewCreditStatus.progressStatus.progress = 100
                binding.viewNoCreditActive.viewCreditStatus.tvStatusDescription.text = ""
                binding.viewNoCreditActive.viewCreditStatus.ivStatus.apply {
                    load(R.drawable.img_transfer_in_process) {
                        size(156)
                        scale(Scale.FIT)
                        precision(Precision.EXACT)
                    }
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            "contract-information" -> {
                // currentCredit is put in the bundle even when it is null, and
                // navigateToDestination receives the action id together with that bundle.
                val navController = Navigation.findNavController(requireView())
                navController.navigateToDestination(R.id.action_homeFragment_to_contractFragment, bundleOf("credit" to currentCredit))
            }
        }
    }

    /**
     * Shows a two-page tutorial dialog that cannot be cancelled: Next moves to the next page, and
     * on the last page it closes the dialog and requests viewModel.missingPermissions through
     * permissionLauncher; Skip only closes it.
     */
    fun dialogTutorial() {
        val texts = arrayOf(getString(R.string.tutorial_permission_one), getString(R.string.tutorial_permission_two))
        val images = intArrayOf(R.drawable.img_tutorial_permission_one, R.drawable.img_tutorial_permission_two)
        // lateinit because the click listeners below capture dialog before it is created at the
        // end; taps only happen after show, so it is set by then.
        lateinit var dialog: Dialog
        // Inflated without a parent because the dialog supplies the window; inside this method the
        // local binding hides the fragment's binding.
        val mDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_tutuorial_permission, null, false)
        val binding = ActivityTutuorialPermissionBinding.bind(mDialogView)
        // Highlights the first dot before any page change fires.
        updateDots(0, binding)
        val viewPagerPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateDots(position, binding)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        val adapterTutorial = AdapterTutorial(requireContext(), texts, images)
        with(binding.viewPager) {
            adapter = adapterTutorial
            addOnPageChangeListener(viewPagerPageChangeListener)
            // Turning clipping off and using a -60 px page margin lets neighbouring pages overlap
            // a little; an offscreen limit of 2 keeps both tutorial pages built.
            clipToPadding = false
            setPadding(0, 0, 0, 0)
            pageMargin = -60
            offscreenPageLimit = 2
            // A second listener changes the button label to finish on the last page, for example
            // position 1 when there are 2 texts.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    binding.btnNext.text = if (position == texts.size - 1) {
                        getString(R.string.tutorial_finish)
                    } else {
                        getString(R.string.tutorial_next)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        binding.btnNext.setOnClickListener {
            // A missing adapter counts as 0 pages, so a tap goes straight to the finish path.
            val pageCount = binding.viewPager.adapter?.count ?: 0
            if (binding.viewPager.currentItem < pageCount - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                dialog.dismiss()
                // The dialog closes first, then the system permission prompt appears; its result
                // goes to the callback registered in onAttach.
                permissionLauncher.launch(viewModel.missingPermissions.toTypedArray())
            }
        }
        binding.btnSkip.setOnClickListener {
            dialog.dismiss()
        }
        dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // Back presses and outside taps cannot close it; only Next on the last page or Skip do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Routes on the current process: no process fetches the credit; credit steps either navigate
     * now by deep link or set pendingStatus and fetch the credit so statusPreApproved can act
     * later; a register personal-information step opens that form.
     */
    fun jumpToCurrentProcess(process: CurrentProcess?) {
        (activity as HomeActivity).updateSupportBadge()
        if (process == null) {
            // With no process, the person-data progress flag is set to false before the credit is
            // fetched.
            viewModel.isInProgressPersonData(false)
            viewModel.getActiveCredit()
        } else if (process.process == "credit") {
            when (process.step) {
                "mati-configuration-information-start" -> {
                    pendingStatus = "mati-configuration-information-start"
                    viewModel.getActiveCredit()
                }
                "address-information" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_address_information))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "personal-information" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_personal_information))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "credit-circle" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_credit_circle))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "form-3", "form-4", "form-5", "form-6", "form-4.1" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_form))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "mati-configuration-information-done" -> {
                    pendingStatus = "mati-configuration-information-done"
                    viewModel.getActiveCredit()
                }
                "pre-aproved-information" -> {
                    pendingStatus = "pre-aproved-information"
                    viewModel.getActiveCredit()
                }
                "cancelled-by-customer" -> {
                    // A cancelled process shows the request-credit panel directly, with no credit
                    // fetch.
                    binding.viewNoCreditActive.viewRequestCredit.visibility = View.VISIBLE
                    binding.viewNoCreditActive.viewCreditStatus.viewCredit.visibility = View.GONE
                    hideLoader()
                }
                "nuovopay-information-start" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_nuovopay_start))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "bank-account-information" -> {
                    val uri = Uri.parse(getString(R.string.deeplink_bank_account_information))
                    Navigation.findNavController(requireView()).navigate(uri)
                }
                "nuovopay-information-done" -> {
                    // This done step stores contract-information, the same pending value as the
                    // contract step below, so both lead to the contract screen.
                    pendingStatus = "contract-information"
                    viewModel.getActiveCredit()
                }
                "transfer-in-process" -> {
                    pendingStatus = "transfer-in-process"
                    viewModel.getActiveCredit()
                    // The transfer step also checks survey availability, and that observer can
                    // reveal the survey entry.
                    viewModel.surveyIsAvailable()
                }
                "contract-information" -> {
                    pendingStatus = "contract-information"
                    viewModel.getActiveCredit()
                }
            }
        } else if (process.process == "register" && process.step == "personal-information") {
            // Only this one register step is handled; any other process or step does nothing
            // beyond the badge update.
            viewModel.isInProgressPersonData(true)
            Navigation.findNavController(requireView()).navigate(R.id.action_homeFragment_to_personalInformationFragment)
        }
    }

    /**
     * Maps the telephony SIM state to a SimRequest holding the name of the matching constant and
     * sends it; an unlisted state code or a null TelephonyManager sends nothing.
     */
    fun simStatus() {
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null) {
            val request = when (telephonyManager.simState) {
                TelephonyManager.SIM_STATE_UNKNOWN -> SimRequest("SIM_STATE_UNKNOWN")
                TelephonyManager.SIM_STATE_ABSENT -> SimRequest("SIM_STATE_ABSENT")
                TelephonyManager.SIM_STATE_PIN_REQUIRED -> SimRequest("SIM_STATE_PIN_REQUIRED")
                TelephonyManager.SIM_STATE_PUK_REQUIRED -> SimRequest("SIM_STATE_PUK_REQUIRED")
                TelephonyManager.SIM_STATE_NETWORK_LOCKED -> SimRequest("SIM_STATE_NETWORK_LOCKED")
                TelephonyManager.SIM_STATE_READY -> SimRequest("SIM_STATE_READY")
                TelephonyManager.SIM_STATE_NOT_READY -> SimRequest("SIM_STATE_NOT_READY")
                TelephonyManager.SIM_STATE_PERM_DISABLED -> SimRequest("SIM_STATE_PERM_DISABLED")
                TelephonyManager.SIM_STATE_CARD_IO_ERROR -> SimRequest("SIM_STATE_CARD_IO_ERROR")
                TelephonyManager.SIM_STATE_CARD_RESTRICTED -> SimRequest("SIM_STATE_CARD_RESTRICTED")
                else -> null
            }
            if (request != null) {
                viewModel.sendSimStatus(request)
            }
        }
    }

    /**
     * Rebuilds the indicator on each call: two inactive 15 x 15 px dots with 10 px margins, then
     * recolours the dot at position, which must be 0 or 1 to match the two tutorial pages.
     */
    fun updateDots(position: Int, binding: ActivityTutuorialPermissionBinding) {
        val dotsCount = 2
        val dots = arrayOfNulls<ImageView>(dotsCount)

        // Old dots are removed first, so repeated page changes do not stack extra dots.
        binding.layoutDots.removeAllViews()

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(requireContext())
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(15, 15))
            layoutParams.setMargins(10, 10, 10, 10)
            dots[i]!!.layoutParams = layoutParams
            dots[i]!!.setImageResource(R.drawable.indicator_shape)
            // SRC_IN tints the shape with the colour while keeping its outline.
            dots[i]!!.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.indicatorInactive),
                PorterDuff.Mode.SRC_IN
            )
            binding.layoutDots.addView(dots[i])
        }

        dots[position]!!.setImageResource(R.drawable.indicator_shape)
        dots[position]!!.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.indicatorActive),
            PorterDuff.Mode.SRC_IN
        )
    }
    /**
     * Stops the shimmer animation and sets it to GONE, so it takes no layout space.
     */
    fun hideLoader() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    /**
     * Assigned in onAttach, so registration happens before the fragment is created, as the
     * Activity Result API requires; dialogTutorial launches it.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    override fun onAttach(context: Context) {
        super.onAttach(context)

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var allPermissionsGranted = true
            // Any denied entry makes the overall result false; an empty result map counts as all
            // granted.
            for ((_, value) in permissions) {
                if (!value) {
                    allPermissionsGranted = false
                }
            }
            if (allPermissionsGranted) {
                // Only the middle block does work, refreshing the active credit; the other two
                // blocks passed to executeAsyncTask are empty.
                lifecycleScope.executeAsyncTask({
                }, {
                    viewModel.getActiveCredit()
                }, {
                })
            }
            else if (viewModel.missingPermissions.isNotEmpty()) {
                val activity = activity
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.dialog_permission_title)
                builder.setMessage(R.string.dialog_permission_message)
                builder.setNeutralButton(R.string.dialog_permission_settings) { _, _ ->
                    activity?.let {
                        it.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", it.packageName, null)
                            )
                        )
                    }
                }
                val dialog = builder.create()
                dialog?.show()
            }
        }
    }

    /**
     * INITIAL_POSITION 0 is the slider page the Runnable shows first and wraps back to.
     */
    companion object {
        const val INITIAL_POSITION = 0
    }
}
