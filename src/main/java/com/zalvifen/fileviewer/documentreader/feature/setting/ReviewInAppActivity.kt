/*
 * Review step of the rating flow: it sends the user to the app's store page to write a review,
 * then closes with RESULT_OK. The score chosen before comes in RATING_SCORE.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ReviewInAppActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gotoAppStore()
        setResult(RESULT_OK)
        finish()
    }
}
