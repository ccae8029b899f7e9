/*
 * Drives a progress arc from a ValueAnimator, writing each frame's sweep angle into the view and
 * requesting a redraw.
 */
package animators

import android.animation.ValueAnimator
import android.view.View
import com.bravirex.sdk_components.feature.videokyc.TimerView
import com.bravirex.sdk_components.widget.liveness.RecordButton

// Type 0 animates a TimerView, any other type a RecordButton
class ViewAnimatorUpdateListener(
    private val animatingView: View,
    private val animatingViewType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (animatingViewType) {
            0 -> {
                (animatingView as TimerView).apply {
                    // The animator must emit Float fractions here; 0.5 gives a 180-degree sweep.
                    sweepAngle = 360 * (animator.animatedValue as Float)
                    invalidate()
                }
            }
            else -> {
                (animatingView as RecordButton).apply {
                    // Here the animator must emit Int values, used directly as degrees; any other
                    // value type throws ClassCastException.
                    sweepAngle = (animator.animatedValue as Int)
                    invalidate()
                }
            }
        }
    }
}
