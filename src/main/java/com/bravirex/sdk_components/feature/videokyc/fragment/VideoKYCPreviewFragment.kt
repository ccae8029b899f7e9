/*
 * Plays a recorded verification video in a looping preview and lets the user upload it, retry or
 * exit. The MediaPlayer only exists while the TextureView's surface is alive: it is built when the
 * surface becomes available and released when the surface is destroyed or upload is tapped.
 * onPause and onResume pause and restart whichever player currently exists. On upload, the current
 * playback position is passed along with the path, lens flag and biometry type to the upload
 * screen.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycPreviewBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

class VideoKYCPreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_videokyc_preview) {

  /**
   * Throws if the argument is missing, on first access from upload or surface setup.
   */
  private val videoPath by lazy { requireArguments().getString("ARG_VIDEO_PATH")!! }
  val frontLens by lazy { requireArguments().getBoolean("ARG_FRONT_LENS") }

  val binding by FragmentViewBindingProperty { fragment: Fragment ->
    MetamapFragmentVideokycPreviewBinding.bind(fragment.requireView())
  }

  /**
   * Null until the texture surface is available, and again once upload starts or the surface is
   * destroyed.
   */
  private var mediaPlayer: MediaPlayer? = null

  private var previewSurface: Surface? = null

  override fun configureToolbar(toolbar: MetamapToolbar) {
    toolbar.setTheme(MetamapToolbar.Theme.NONE)
  }

  override fun initPoweredByView(poweredBy: View, visible: Boolean) {
    // Always hides the view, whatever visibility the caller asked for.
    super.initPoweredByView(poweredBy, false)
  }

  override fun onPause() {
    super.onPause()
    // No-op while no player exists, such as before the surface is ready.
    mediaPlayer?.pause()
  }

  override fun onResume() {
    super.onResume()
    mediaPlayer?.start()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.ivUpload.setDebouncedClickListener {
      dispatchEvent(UserActionEvent(Clicked(), screenName, "doneButton"))
      // Playback position in milliseconds, or 0 when no player exists yet or it was already
      // released.
      val frameTime = mediaPlayer?.currentPosition ?: 0
      mediaPlayer?.release()
      mediaPlayer = null
      navigation.navigateTo(
        MetamapDestination(R.id.toVideoKYCUpload, bundleOf(
          "ARG_VIDEO_PATH" to videoPath,
          "ARG_FRONT_LENS" to frontLens,
          "ARG_VIDEO_FRAME_TIME" to frameTime,
          "ARG_BIOMETRY_TYPE" to BiometryType.SELFIE_VIDEO.name
        ))
      )
      mediaPlayer?.release()
      mediaPlayer = null
    }
    // The upload button's own label is inserted into the consent message.
    val tvMessage = getString(R.string.metamap_label_you_are_aggreed, getString(R.string.metamap_button_upload))
    binding.tvUploadBtnMessage.setText(tvMessage)
    binding.ivRetryCTA.setDebouncedClickListener { navigation.navigateUp() }

    // Builds the player here because playback needs a Surface, which only exists once the texture
    // is available.
    binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
      override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surface)
        previewSurface = surface
        mediaPlayer = MediaPlayer().apply {
          setVolume(1f, 1f)
          setSurface(surface)
          setDataSource(requireContext(), Uri.parse(videoPath))
          // Registered before prepare() so it is in place when preparation completes.
          setOnPreparedListener { player ->
            // fit the texture view to the video's aspect ratio
            with(binding.textureView) {
              // For a 1080x1920 portrait video the ratio is 1920/1080 ≈ 1.778, giving
              // "W,1:1.7777778", so the width is derived from the height at 1080:1920.
              val ratio: Float = player.videoHeight / player.videoWidth.toFloat()
              layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "W,1:$ratio"
              }
            }
            player.start()
          }
          // Restarts on completion, so the preview loops until the player is released.
          setOnCompletionListener { start() }
          prepare()
        }
      }

      override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

      // Releases the player before the Surface it renders into, then clears both references so
      // later pause, resume or upload calls do nothing.
      override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mediaPlayer?.release()
        mediaPlayer = null
        previewSurface?.release()
        previewSurface = null
        // True lets the TextureView release the SurfaceTexture itself.
        return true
      }

      override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
    }

    binding.ivCancel.setDebouncedClickListener { navigation.navigateTo(ExitFragment.create()) }
    // Tied to the view lifecycle, so the callback is removed when the view is destroyed; while
    // active, its empty handler swallows every back press.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() { /* disable back button */ }
    })
  }

  override val screenName: String = "videoKYCPreview"

  companion object
}
