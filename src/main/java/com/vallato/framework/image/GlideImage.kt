package com.vallato.framework.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Builder over Glide: GlideImage.init(view).circle().place(res).error(res).load(model).show().
 */
class GlideImage private constructor(private val imageView: ImageView) {
    private var options = RequestOptions()
    private var model: Any? = null

    companion object {
        fun init(imageView: ImageView): GlideImage {
            return GlideImage(imageView)
        }
    }

    fun circle(): GlideImage {
        options = options.circleCrop()
        return this
    }

    /**
     * Loads the image at size x size pixels.
     */
    fun size(size: Int): GlideImage {
        options = options.override(size)
        return this
    }

    /**
     * Centre-crops and rounds the corners by radius dp.
     */
    fun rounded(radius: Int): GlideImage {
        val px = (radius * imageView.resources.displayMetrics.density + 0.5f).toInt()
        options = options.transform(CenterCrop(), RoundedCorners(maxOf(px, 1)))
        return this
    }

    fun place(res: Int): GlideImage {
        options = options.placeholder(res)
        return this
    }

    fun error(res: Int): GlideImage {
        options = options.error(res)
        return this
    }

    /**
     * model is anything Glide loads: a url or path String, a File, a Uri or a resource id.
     */
    fun load(model: Any): GlideImage {
        this.model = model
        return this
    }

    fun show() {
        Glide.with(imageView).load(model).apply(options).into(imageView)
    }
}
