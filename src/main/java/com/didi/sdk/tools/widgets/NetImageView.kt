/*
 * loadImage records the url and clears the picture on the calling thread. It then downloads and
 * decodes on ThreadHelper's pool and posts the bitmap back to the view's thread.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.tools.utils.ThreadHelper
import okhttp3.Request

/**
 * An image view that downloads its picture; the last url asked for wins.
 */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var url: String? = null

    fun loadImage(url: String?) {
        this.url = url
        setImageDrawable(null)
        if (url.isNullOrEmpty()) return
        ThreadHelper.execute {
            // Any network or decode failure becomes null, so the view simply stays empty.
            val bitmap = runCatching {
                NetClient.getInstance().newCall(Request.Builder().url(url).build()).execute()
                    .use { response -> response.body()?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
            }.getOrNull()
            // The url check drops results from earlier calls that finish late.
            if (bitmap != null) post { if (this.url == url) setImageBitmap(bitmap) }
        }
    }

    fun setImageUrl(url: String?) = loadImage(url)
}
