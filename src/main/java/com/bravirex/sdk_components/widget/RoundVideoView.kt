/*
 * Clips a full-size TextureView child to the largest circle centred in the view and plays a video
 * from a URI onto it with MediaPlayer. playLooping installs a SurfaceTextureListener that owns one
 * player and one Surface. The listener creates and starts them when the texture becomes available
 * and stops and releases them when it is destroyed. A later call first releases the previous
 * player through the old listener, and if the texture already exists it starts the new one at
 * once.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import kotlin.math.min

internal class RoundVideoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val textureView = TextureView(context)

    /**
     * These lazy values are fixed on first access, normally the first draw, from the size at that
     * moment. For a 300 by 200 view the centre is (150, 100) and the radius is 100.
     */
    private val centerX by lazy { width / 2F }
    private val centerY by lazy { height / 2F }
    private val radius by lazy { min(centerX, centerY) }

    private val shapePath by lazy {
        Path().apply {
            addCircle(centerX, centerY, radius, Path.Direction.CW)
        }
    }

    init {
        textureView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(textureView)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping in dispatchDraw affects only the children, so the video is cut to the circle
        // while the view's own background, drawn earlier, is not.
        canvas.clipPath(shapePath)
        super.dispatchDraw(canvas)
    }

    fun playLooping(
        uri: Uri,
        volume: Float = 0F,
        looping: Boolean = true
    ) {
        // Releases the player and surface held by any earlier listener before that listener is
        // replaced.
        textureView.surfaceTexture?.let { textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(it) }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            private var mediaPlayer: MediaPlayer? = null
            private var videoSurface: Surface? = null

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                mediaPlayer = MediaPlayer().apply {
                    setSurface(Surface(surface).also { videoSurface = it })
                    setDataSource(context, uri)
                    // prepare() blocks this callback until the source is ready. The default volume
                    // of 0 plays the video muted.
                    prepare()
                    setVolume(volume, volume)
                    isLooping = looping
                    start()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) = Unit

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                videoSurface?.release()
                videoSurface = null
                // Returning true tells the TextureView that it may release the SurfaceTexture
                // itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

        }
        // TextureView reports availability only once, when the texture is created, so a listener
        // set afterwards would never start playback. Calling the listener directly covers that
        // case.
        textureView.surfaceTexture?.let {
            textureView.surfaceTextureListener?.onSurfaceTextureAvailable(it, textureView.width, textureView.height)
        }
    }

}
