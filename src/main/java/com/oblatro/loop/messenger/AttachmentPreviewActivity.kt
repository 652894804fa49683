/*
 * Shows one image attachment, whose URL arrives in the EXTRA_URL intent extra, in a zoomable
 * PhotoView. onCreate sets the layout, enables the up arrow on a translucent action bar and loads
 * the image. When the extra is missing or empty, a placeholder icon is shown instead. The up arrow
 * behaves like back.
 */
package com.oblatro.loop.messenger

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.github.chrisbanes.photoview.PhotoView
import com.oblatro.loop.R
import com.oblatro.loop.messenger.utilities.loadAttachImagePreview

/**
 * Callers put the attachment URL under this key, and loadAttachment reads it back.
 */
const val EXTRA_URL = "attach_url"

class AttachmentPreviewActivity : BaseChatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment_preview)
        initToolBar()
        loadAttachment()
    }

    private fun initToolBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.dark_transparent)))
    }

    private fun loadAttachment() {
        val attachUrl = intent.getStringExtra(EXTRA_URL)
        // Treats both a missing extra and an empty string as no attachment.
        if (attachUrl.isNullOrEmpty()) {
            findViewById<PhotoView>(R.id.image_view).setImageResource(R.drawable.ic_image_black_24dp)
        } else {
            loadAttachImagePreview(attachUrl, findViewById(R.id.image_view), this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns true so the up press is not also handled by the superclass.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
