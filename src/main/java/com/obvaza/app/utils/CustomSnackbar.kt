package com.obvaza.app.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.obvaza.app.R
import com.obvaza.app.databinding.CustomSnackbarModelBinding

class CustomSnackbar(
    parent: ViewGroup,
    content: ConstraintLayout,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<CustomSnackbar>(parent.context, parent, content, contentViewCallback) {

    init {
        // Remove all padding from the Snackbar's view
        view.setPadding(0, 0, 0, 0)
        // Set the background color to transparent
        view.setBackgroundColor(ContextCompat.getColor(parent.context, android.R.color.transparent))
    }

    companion object {
        @BaseTransientBottomBar.Duration
        const val DEFAULT_DURATION = 0

        fun createCustomSnackbar(view: View, showAnim: Boolean): CustomSnackbar {
            // Inflate the custom layout using ViewBinding
            val binding = CustomSnackbarModelBinding.inflate(LayoutInflater.from(view.context))

            // Find the appropriate parent view for the Snackbar by traversing up the view hierarchy
            val parent = findSuitableParent(view) ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )

            // Set animation visibility based on the provided parameter
            binding.imgLotti.visibility = if (showAnim) View.VISIBLE else View.GONE

            // Create and return the CustomSnackbar instance
            return CustomSnackbar(
                parent,
                binding.rootView,
                object : ContentViewCallback {
                    // Custom animation implementation for Snackbar appearance (fade in)
                    override fun animateContentIn(contentViewAnimationDelay: Int, contentViewAnimationDuration: Int) {
                        binding.root.apply {
                            alpha = 0f
                            animate()
                                .alpha(1f)
                                .setDuration(contentViewAnimationDuration.toLong())
                                .setStartDelay(contentViewAnimationDelay.toLong())
                                .start()
                        }
                    }

                    // Custom animation implementation for Snackbar disappearance (fade out)
                    override fun animateContentOut(contentViewAnimationDelay: Int, contentViewAnimationDuration: Int) {
                        binding.root.apply {
                            alpha = 1f
                            animate()
                                .alpha(0f)
                                .setDuration(contentViewAnimationDuration.toLong())
                                .setStartDelay(0)
                                .start()
                        }
                    }
                }
            )
        }

        // Helper method to find a suitable parent view by traversing up the hierarchy
        private fun findSuitableParent(view: View): ViewGroup? {
            var currentView: View? = view
            var fallback: ViewGroup? = null

            while (currentView != null) {
                if (currentView is CoordinatorLayout) {
                    // Prefer CoordinatorLayout as the Snackbar parent
                    return currentView
                }

                if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        // Prefer the content root view
                        return currentView
                    } else {
                        fallback = currentView
                    }
                }

                // Move up the view hierarchy to find the parent
                currentView = currentView.parent as? View
            }

            // Use the fallback view if no suitable parent is found
            return fallback
        }

        /**
         * Creates a custom Snackbar with specified parameters.
         */
        fun make(
            view: View,
            title: String,
            @BaseTransientBottomBar.Duration duration: Int,
            showAnim: Boolean,
            gravity: Int
        ): CustomSnackbar {
            // Create a CustomSnackbar with the specified view, show animation flag, message, and duration
            val customSnackbar = createCustomSnackbar(view, showAnim)
            val snackbarView = customSnackbar.view
            snackbarView.findViewById<TextView>(R.id.tvMessage).text = title
            customSnackbar.duration = duration

            // Set the gravity of the Snackbar
            val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = gravity
            snackbarView.layoutParams = layoutParams

            // Set the animation mode to slide
            customSnackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE

            return customSnackbar
        }

        /**
         * Creates a custom Snackbar with specified parameters using a message resource.
         */
        fun makeFromResource(
            view: View,
            @StringRes title: Int,
            showAnim: Boolean = false,
            gravity: Int = Gravity.BOTTOM
        ): CustomSnackbar {
            return make(
                view,
                view.context.getString(title),
                DEFAULT_DURATION,
                showAnim,
                gravity
            )
        }

        /**
         * Creates a custom Snackbar with specified parameters and duration.
         */
        fun makeWithDuration(
            view: View,
            message: String,
            @BaseTransientBottomBar.Duration duration: Int,
            gravity: Int = Gravity.BOTTOM
        ): CustomSnackbar {
            return make(
                view,
                message,
                duration,
                false,
                gravity
            )
        }

        /**
         * Creates a Snackbar within a CoordinatorLayout with specified parameters.
         */
        fun makeCoordinator(
            view: View,
            title: String,
            gravity: Int = Gravity.BOTTOM
        ): CustomSnackbar {
            // Create a CustomSnackbar with the specified view, set show animation to false, message, and duration
            val customSnackbar = createCustomSnackbar(view, false)

            // Set the gravity of the Snackbar within the CoordinatorLayout
            val snackbarView = customSnackbar.view
            snackbarView.findViewById<TextView>(R.id.tvMessage).text = title
            customSnackbar.duration = DEFAULT_DURATION

            val layoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.gravity = gravity
            snackbarView.layoutParams = layoutParams

            // Set the animation mode to slide
            customSnackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE

            return customSnackbar
        }
    }
}
