/*
 * Shows the text typed into an input field in a scrolling view, either as typed, with each
 * character mapped through a lookup table, reversed, or reversed and then mapped. Three mode flags
 * set by the toolbar buttons choose the transform, and refreshRepeatedText reads them each time it
 * rebuilds the output. Copy, share and delete act on the output view, not on the input. During
 * setup the screen loads a banner or native ads according to settings read from AdManager.
 * Pressing back may show an interstitial behind a loading dialog before opening WaStylistActivity.
 */
package com.calmevik.gbversion.activities

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.download.MessageHelper
import ads.LayoutParamsHelper
import ads.TextMirrorAdHolder
import ads.TextMirrorAdLoader
import chars.CharTables
import counters.AdCounters
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import watchers.MirrorTextWatcher
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class TextMirrorActivityView : AppCompatActivity(), View.OnClickListener {
    /**
     * The three mode flags are read by refreshRepeatedText in a fixed order: bothMode, then
     * mirrorMode, then reverseMode. When all are false the input is shown unchanged.
     */
    var mirrorMode = false
    var reverseMode = false
    var bothMode = false

    lateinit var bannerContainer: LinearLayout
    lateinit var utils: MessageHelper

    lateinit var nativeDetailContainer: FrameLayout

    lateinit var nativeContainer: FrameLayout

    lateinit var addContainer: RelativeLayout

    /**
     * Holds the most recently loaded interstitial. Both load callbacks set it on success and reset
     * it to null on failure.
     */
    @JvmField var interstitialAd: InterstitialAd? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Builds the screen, wires the six toolbar buttons to onClick, attaches the text watcher, and
     * then chooses an ad layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mirror)

        utils = MessageHelper(this)

        val editText = findViewById<EditText>(R.id.main_edit_text)
        editText.setText("")
        editText.hint = utils.context.resources.getString(R.string.text_here)

        val repeatedTextView = findViewById<TextView>(R.id.repeated_text_view)
        // A ScrollingMovementMethod lets long output scroll inside the TextView instead of being
        // cut off.
        repeatedTextView.movementMethod = ScrollingMovementMethod()
        repeatedTextView.textSize = 20f

        findViewById<View>(R.id.iv_mirror).setOnClickListener(this)
        findViewById<View>(R.id.iv_reverse).setOnClickListener(this)
        findViewById<View>(R.id.iv_both).setOnClickListener(this)
        findViewById<View>(R.id.iv_copy).setOnClickListener(this)
        findViewById<View>(R.id.iv_share).setOnClickListener(this)
        findViewById<View>(R.id.iv_delete).setOnClickListener(this)


        // The watcher receives this activity so it can reach the activity's public methods when
        // the input changes.
        val textWatcher = MirrorTextWatcher(this)
        editText.addTextChangedListener(textWatcher)


        nativeContainer = findViewById<FrameLayout>(R.id.nativelay)

        val buttonback = findViewById<ImageView>(R.id.iv_back)

        buttonback.setOnClickListener { onBackPressed() }

        nativeDetailContainer = findViewById<FrameLayout>(R.id.native_detail)
        bannerContainer = findViewById<LinearLayout>(R.id.banner_native)

        addContainer = findViewById<RelativeLayout>(R.id.addcontain)

        // Ads are requested only when the network is available and the status setting equals "on",
        // ignoring case. Otherwise addContainer is given MATCH_PARENT width and WRAP_CONTENT
        // height, and no ad is loaded.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equals("on", ignoreCase = true)) {
                if (!AdManager.isNetworkAvailable(this)) {
                    return
                }
                // Any rect-banner value other than "false" loads a banner into bannerContainer.
                // Only when that value is "false" and the small native unit is non-empty does the
                // native path run. If neither holds, nothing is loaded.
                if (!AdManager.getRectBannerFlag(this).equals("false", ignoreCase = true)) {
                    AdManager.loadBanner(this, bannerContainer)
                } else if (!AdManager.getSmallNativeColor(this).equals("", ignoreCase = true)) {
                    if (AdManager.getTwistFlag(this).equals("true", ignoreCase = true)) {
                        LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer)
                    }
                    AdManager.showMediumNativeAd(this, nativeDetailContainer, bannerContainer)
                    // The shared second native ad is cleared before a new native request is built
                    // for the small native unit. TextMirrorAdHolder receives the loaded ad, and
                    // TextMirrorAdLoader listens for load events.
                    AdManager.secondNativeAd = null
                    val adLoader = AdLoader.Builder(this, AdManager.getSmallNativeColor(this))
                        .forNativeAd(TextMirrorAdHolder())
                        .withAdListener(TextMirrorAdLoader(this))
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                addContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else {
            addContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }



    /**
     * Each clicked view is matched by identity against the views looked up by id. A view matching
     * none of them is ignored.
     */
    public override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when {
            // Mirror and reverse each toggle their own flag and clear the other two. For example,
            // pressing mirror twice goes from mapped output back to plain input.
            view === findViewById<View?>(R.id.iv_mirror) -> {
                mirrorMode = !mirrorMode

                reverseMode = false
                bothMode = false
                updateTransform()
            }
            view === findViewById<View?>(R.id.iv_reverse) -> {
                reverseMode = !reverseMode

                bothMode = false
                mirrorMode = false
                updateTransform()
            }
            // Both sets all three flags to true, and bothMode takes priority in
            // refreshRepeatedText. Pressing mirror next turns mirrorMode from true to false and
            // clears the rest, so the output becomes plain input.
            view === findViewById<View?>(R.id.iv_both) -> {
                bothMode = true
                mirrorMode = true
                reverseMode = true
                updateTransform()
            }
            view === findViewById<View?>(R.id.iv_share) -> {
                val repeatedTextView: TextView = findViewById<TextView?>(R.id.repeated_text_view)
                val repeatedText: String = repeatedTextView.getText().toString()
                val shareSuccess: Boolean = repeatedText.length > 0
                if (shareSuccess) {
                    val sendIntent =
                        Intent("android.intent.action.SEND")
                    sendIntent.setType("text/*")
                    sendIntent.putExtra("android.intent.extra.TEXT", repeatedText)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            getResources().getString(R.string.share_title)
                        )
                    )
                }
                if (!shareSuccess) {
                    utils.showMessage(R.string.no_text_to_share)
                }
            }
            view === findViewById<View?>(R.id.iv_copy) -> {
                val repeatedTextView =
                    findViewById<TextView?>(R.id.repeated_text_view)
                val repeatedText: String = repeatedTextView.getText().toString()
                val copySuccess = repeatedText.length > 0
                if (copySuccess) {
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText(
                        getResources().getString(R.string.copied_text), repeatedText
                    )
                    clipboard.setPrimaryClip(clip)
                }
                // A message is shown in both cases: a confirmation after copying, or a notice when
                // the output is empty and the clipboard is left untouched.
                utils.showMessage(if (copySuccess) R.string.text_copied else R.string.no_text_to_copy)
            }
            view === findViewById<View?>(R.id.iv_delete) -> {
                clearRepeatedText()
            }
        }
    }

    /**
     * Clears only the output view and keeps it visible. The input field and the mode flags are
     * unchanged, so the next refresh rebuilds the output from the input.
     */
    fun clearRepeatedText() {
        val repeatedTextView: TextView =
            findViewById<TextView?>(R.id.repeated_text_view)
        repeatedTextView.setText("")
        repeatedTextView.setVisibility(View.VISIBLE)
        repeatedTextView.getText()
        repeatedTextView.setVisibility(View.VISIBLE)
    }

    /**
     * Whatever the flags hold, the work ends in refreshRepeatedText, which picks the transform.
     */
    fun updateTransform() {
        if (bothMode) {
        } else if (mirrorMode) {
        } else {
        }
        refreshRepeatedText()
    }

    // helper to show repeated text
    fun showText(text: String?) {
        val repeatedTextView: TextView =
            findViewById<TextView?>(R.id.repeated_text_view)
        repeatedTextView.setVisibility(View.VISIBLE)
        repeatedTextView.setText(text)
    }

    // Maps every character found in the source table to its counterpart; other characters are kept
    fun mirrorText(original: String?): String {
        var flip = ""
        // Builds the result one character at a time. For each character it scans the first 52
        // entries of the source table and keeps the index of the first match.
        for (i in 0..<original!!.length) {
            val ch = original.get(i)
            var foundIndex = -1
            for (j in 0..<52) {
                if (ch == CharTables.sourceChars.get(j)) {
                    foundIndex = j
                    break
                }
            }
            // The match index selects the character at the same position in the target table. For
            // example, a match at index 5 emits targetChars[5], and a character with no match is
            // appended as it is.
            if (foundIndex >= 0) {
                flip += CharTables.targetChars.get(foundIndex)
            } else {
                flip += ch
            }
        }
        return flip
    }

    /**
     * Walks the input from the last index down to 0. For example, "abc" becomes "cba", and an
     * empty string gives an empty result.
     */
    fun reverseText(original: String?): String {
        var reversed = ""
        for (i in original!!.length - 1 downTo 0) {
            reversed += original.get(i)
        }
        return reversed
    }

    // Helper function to refresh the text based on current mode
    fun refreshRepeatedText() {
        // In both mode the input is reversed first and then mapped character by character, so each
        // output position holds the mapped form of the mirrored input position.
        if (bothMode) {
            val editText = findViewById<EditText>(R.id.main_edit_text)
            val scrollTextValueBoth = editText.text.toString()
            val rev = reverseText(scrollTextValueBoth)
            val mirr = mirrorText(rev)
            showText(mirr)
        } else if (mirrorMode) {
            val editText = findViewById<EditText>(R.id.main_edit_text)
            val scrollTextValueMirror = editText.text.toString()
            val mirr = mirrorText(scrollTextValueMirror)
            showText(mirr)
        } else if (reverseMode) {
            val editText = findViewById<EditText>(R.id.main_edit_text)
            val scrollTextValueReverse = editText.text.toString()
            val rev = reverseText(scrollTextValueReverse)
            showText(rev)
        } else {
            val editText = findViewById<EditText>(R.id.main_edit_text)
            val repeatedtxt = editText.text.toString()
            showText(repeatedtxt)
        }
    }

    /**
     * Loads an interstitial from the other-inter ad unit without a dialog. On success the ad is
     * shown if the activity is started. On load failure the target activity opens directly. With
     * no network, status not "on", or an empty unit, it navigates at once.
     */
    fun loadInterstitialThenNavigate(targetClass: Class<*>) {
        if (AdManager.isNetworkAvailable(this) &&
            AdManager.getStatus(this).equals("on", ignoreCase = true) &&
            AdManager.getInterOtherAdUnit(this) != ""
        ) {
            val unitId = AdManager.getInterOtherAdUnit(this)
            InterstitialAd.load(
                this,
                unitId!!,
                AdRequest.Builder().build(),
                AdCallback(this, targetClass)
            )
        } else {
            AdManager.startActivityClearTop(this, targetClass)
        }
    }

    /**
     * Loads from a different setting, getInterOther, while a loading dialog is shown. If that load
     * fails, DialogAdCallback falls back to loadInterstitialThenNavigate, so a second unit is
     * tried before navigating.
     */
    fun showDialogThenOpen(targetClass: Class<*>) {
        if (AdManager.isNetworkAvailable(this) &&
            AdManager.getStatus(this).equals("on", ignoreCase = true) &&
            AdManager.getInterOther(this) != ""
        ) {
            // Show loading dialog
            val dialog = Dialog(this)
            val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.adload_dialog, null)
            dialog.setContentView(dialogView)
            // The dialog cannot be cancelled, so the user waits until a load callback dismisses
            // it.
            dialog.setCancelable(false)
            dialog.show()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val unitId = AdManager.getInterOther(this)
            InterstitialAd.load(
                this,
                unitId!!,
                AdRequest.Builder().build(),
                DialogAdCallback(this, dialog, targetClass)
            )
        } else {
            AdManager.startActivityClearTop(this, targetClass)
        }
    }

    override fun onBackPressed() {
        // Every back press increments the shared click counter, even when no ad follows. The
        // interstitial path runs only when the inter-back setting is "true" and either the ad
        // counter has reached the ad-second setting or the click counter has reached the
        // button-click setting. For example, with a threshold of 3, the third counted press
        // qualifies. Every other branch opens WaStylistActivity directly.
        AdCounters.clickCount++
        if (!AdManager.getInterBackColor(this).equals("true", ignoreCase = true)) {
            AdManager.startActivityClearTop(this, WaStylistActivity::class.java)
        } else if (AdCounters.adCount >= AdManager.getAdSecond(this) ||
            AdCounters.clickCount >= AdManager.getButtonClickCount(this)
        ) {
            showDialogThenOpen(WaStylistActivity::class.java)
        } else {
            AdManager.startActivityClearTop(this, WaStylistActivity::class.java)
        }
    }

    /**
     * Handles loads started by loadInterstitialThenNavigate. On failure it navigates to the target
     * at once.
     */
    class AdCallback(
        @JvmField val activity: TextMirrorActivityView,
        @JvmField val targetClass: Class<*>
    ) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            activity.interstitialAd = null
            AdManager.startActivityClearTop(activity, targetClass)
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            activity.interstitialAd = ad
            AdCounters.adShowing = true
            // The ad is shown only while the activity is at least STARTED. Otherwise it stays
            // stored in interstitialAd, but adShowing is still set to true.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                ad.show(activity)
            }
            // The full-screen callback is given this load callback, which carries the activity and
            // target class.
            ad.fullScreenContentCallback = TextMirrorFullScreenCallback(this)
        }
    }

    class DialogAdCallback(
        @JvmField val activity: TextMirrorActivityView,
        @JvmField val dialog: Dialog?,
        @JvmField val targetClass: Class<*>
    ) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            activity.interstitialAd = null
            // The dialog is dismissed before the fallback load, so the second attempt runs without
            // a visible loading dialog.
            dialog!!.dismiss()
            activity.loadInterstitialThenNavigate(targetClass)
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            activity.interstitialAd = ad
            AdCounters.adShowing = true
            dialog!!.dismiss()
            // After the dialog is closed, the ad is shown only if the activity is at least
            // STARTED. The full-screen callback then receives this callback so it can use the
            // stored target class.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                ad.show(activity)
            }
            ad.fullScreenContentCallback = TextMirrorDialogFullScreenCallback(this)
        }
    }
}
