/*
 * Shows a feedback form in which the user picks a category from a spinner, types text and sends
 * it. inflateBinding builds the FeedbackBinding. initialize then fills the spinner and preselects
 * the category passed in the intent, and observeData attaches the click, text and spinner
 * listeners. The category travels as a localized label: the intent gives a label, it is matched
 * against the spinner items, and on send it is mapped back to an index from 0 to 4. Index 4 opens
 * ReviewInAppActivity instead of sending. A sent flag survives recreation through the saved-state
 * bundle and is checked in onResume.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting

import androidx.viewbinding.ViewBindings
import app.ui.FeedbackTypeAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.BindingActivity
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.manipulation.customview.CustomSpinner
import dagger.hilt.android.AndroidEntryPoint
import databinding.FeedbackBinding
import app.ui.dialog.SimpleNoticeFragment
import app.model.ItemSelection
import util.ViewUtils

@AndroidEntryPoint
class FeedbackActivity : BindingActivity<FeedbackBinding>() {
    companion object{
        const val REQUEST_CODE_DEFAULT = 0
    }
    /**
     * Lateinit and assigned only in setupSuggestionSpinner. The spinner's item-selected listener
     * calls into it, so that listener must not fire before initialize has run, or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterSpinnerSuggestion: FeedbackTypeAdapter
    /**
     * Holds the five category labels in spinner order. The order matters because the send handler
     * maps labels back to indices 0 to 4. setupSuggestionSpinner appends without clearing, so
     * calling it twice would duplicate every entry.
     */
    private val suggestionItems = arrayListOf<ItemSelection>()
    /**
     * The localized label of the category to preselect. initialize sets it from the intent extra
     * or from the first category's label.
     */
    private lateinit var feedbackType : String
    /**
     * Restored from the saved-state bundle under "key_send_feed_back" and read in onResume, where
     * true shows a SimpleNoticeFragment.
     */
    var isFeedBackSend = false
    var resultPending = true

    override fun inflateBinding(): FeedbackBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // Id of the required child view that is looked up next; reported if missing
        var missingId = R.id.btn_back
        // Each required child is cast to a nullable type. A null result leaves the run block early
        // with missingId still naming that child, so the throw below reports the exact id that
        // failed. txt_feedback_title is only checked for presence and is not passed to
        // FeedbackBinding.
        run {
            val btnClose = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.btn_send
            val btnSend = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.edt_content
            val edtContent = ViewBindings.findChildViewById<View>(view, missingId) as EditText? ?: return@run
            missingId = R.id.img_top
            val imgExpand = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.btn_like
            val btnLike = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.layout_header
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.layout_show_hint
            val viewShowHint = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.spinner_suggest
            val spinnerSuggest = ViewBindings.findChildViewById<View>(view, missingId) as CustomSpinner? ?: return@run
            missingId = R.id.txt_feedback_title
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            // Reached only when every lookup succeeded. The root view must be a ConstraintLayout,
            // otherwise this cast throws ClassCastException.
            return FeedbackBinding(
                view as ConstraintLayout, btnClose, btnSend, edtContent, imgExpand,
                btnLike, toolbar, viewShowHint, spinnerSuggest
            )
        }
        // Reached only through return@run. getResourceName turns the int id into its readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.viewShowHint.background = getDrawable(R.drawable.background_white_radius_20)
        // Masking uiMode keeps only the night bits. In night mode the toolbar keeps the background
        // from its layout; in any other mode it is forced to white.
        when(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES ->{

            }
            else -> {
                binding.toolbar.setBackgroundColor(getColor(R.color.white))
            }
        }
        ViewUtils.applyInsets(binding.imgExpand)
        // On a fresh launch the bundle is null, and a missing key also gives false.
        isFeedBackSend = savedInstanceState?.getBoolean("key_send_feed_back")?:false
        // An absent, null or empty extra falls back to the label of the first spinner item, which
        // setupSuggestionSpinner then finds and selects at index 0.
        feedbackType = if(!intent?.getStringExtra("key_type_feedback").isNullOrEmpty()){
            intent?.getStringExtra("key_type_feedback").toString()
        }else{
            getString(R.string.request_for_new_features)
        }

        // The send button starts disabled. Only the text watcher in observeData enables it, once
        // the trimmed input is non-empty.
        setSendButtonEnabled(false)

        // If focusing or showing the keyboard fails, the error is printed and ignored, so the
        // spinner setup below still runs.
        try {
            binding.edtContent.requestFocus()
            val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.edtContent, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupSuggestionSpinner()
    }

    private fun setupSuggestionSpinner() {
        suggestionItems.add(ItemSelection(getString(R.string.request_for_new_features)))
        suggestionItems.add(ItemSelection(getString(R.string.suggestion_feature)))
        suggestionItems.add(ItemSelection(getString(R.string.report_bugs_in_app)))
        suggestionItems.add(ItemSelection(getString(R.string.add_new_file_format)))
        suggestionItems.add(ItemSelection(getString(R.string.review_of_the_app)))
        adapterSpinnerSuggestion = FeedbackTypeAdapter(this, suggestionItems)
        binding.spinnerSuggest.adapter = adapterSpinnerSuggestion
        // Matching uses exact string equality. For example, an extra equal to the
        // report_bugs_in_app label flags item 2 and selects position 2. A label that matches
        // nothing leaves the spinner on position 0 with no item flagged as selected.
        suggestionItems.forEachIndexed { index, itemSelection ->
            if (itemSelection.name == feedbackType){
                itemSelection.selected = true
                binding.spinnerSuggest.setSelection(index)
            }
        }

    }

    override fun setupListeners() {

    }


    override fun observeData() {
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnSend.setOnClickListener {
            // Maps the selected label back to its index, and an unrecognized label falls back to
            // 0. The cast assumes the spinner's adapter hands back ItemSelection objects.
            val type = when((binding.spinnerSuggest.selectedItem as ItemSelection).name){
                getString(R.string.request_for_new_features) -> 0
                getString(R.string.suggestion_feature) -> 1
                getString(R.string.report_bugs_in_app) -> 2
                getString(R.string.add_new_file_format) -> 3
                getString(R.string.review_of_the_app) -> 4
                else -> {
                    0
                }
            }
            val content = binding.edtContent.text
            // Index 4, the review_of_the_app label, opens ReviewInAppActivity for a result instead
            // of calling sendFeedBack. The typed content is not passed on in that case.
            if (type == 4){
                Intent(this@FeedbackActivity,ReviewInAppActivity::class.java).run {
                    startActivityForResult(this,REQUEST_CODE_DEFAULT)
                }
            }else{
                sendFeedBack(type, content.toString())
            }
        }

        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Trimming keeps input made only of whitespace from enabling sending. For example,
                // "   " trims to empty and the button stays disabled.
                val txt = editable.toString().trim()
                when{
                    txt.isEmpty() ->{
                        setSendButtonEnabled(false)
                    }
                    txt.isNotEmpty() ->{
                        setSendButtonEnabled(true)

                    }
                }
            }

        })

        binding.spinnerSuggest.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Keeps the adapter's highlighted row in step with the spinner's actual selection.
                adapterSpinnerSuggestion.setSpinnerSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // Opening the popup rotates the arrow to 180 degrees and sets the flat white background.
        // Closing it rotates the arrow back to 0 and restores the elevated background. Both
        // rotations take 300 ms.
        binding.spinnerSuggest.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onPopupWindowOpened(spinner: AppCompatSpinner?) {
                binding.imgExpand.animate().rotation(180f).setDuration(300).start()
                binding.viewShowHint.setBackgroundResource(R.drawable.background_white_radius_20)
            }

            override fun onPopupWindowClosed(spinner: AppCompatSpinner?) {
                binding.imgExpand.animate().rotation(0f).setDuration(300).start()
                binding.viewShowHint.setBackgroundResource(R.drawable.background_elevation7_radius_20)
            }

        })

        binding.btnLike.setOnClickListener {
            gotoAppStore()
        }


    }



    /**
     * Background, text colour and isEnabled always change together, so the button's look matches
     * whether it can be clicked.
     */
    fun setSendButtonEnabled(isEnabled: Boolean) {
        when(isEnabled){
            true -> {
                binding.btnSend.setBackgroundResource(R.drawable.btn_done_active_selector)
                binding.btnSend.setTextColor(getColor(R.color.color_white))
                binding.btnSend.isEnabled = isEnabled
            }
            false -> {
                binding.btnSend.setBackgroundResource(R.drawable.btn_done_deactive_selector)
                binding.btnSend.setTextColor(getColor(R.color.un_selected_color))
                binding.btnSend.isEnabled = isEnabled
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the notice appears again each time the activity
        // returns to the foreground while the flag is true.
        if (isFeedBackSend){
            val feedbackSentFragment = SimpleNoticeFragment()
            feedbackSentFragment.show(supportFragmentManager,SimpleNoticeFragment::class.java.simpleName)
        }
    }

    /**
     * Writes the flag under the same key that initialize reads, so a recreated activity restores
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_send_feed_back",isFeedBackSend)
    }

}
