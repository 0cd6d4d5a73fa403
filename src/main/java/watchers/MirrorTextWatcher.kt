/*
 * Connects the input field of TextMirrorActivityView to its output, so that every completed edit
 * triggers one refresh.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import com.calmevik.gbversion.activities.TextMirrorActivityView

/**
 * Watches the input of TextMirrorActivityView, so the output follows typing in the current mode.
 */
class MirrorTextWatcher(val activity: TextMirrorActivityView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after each change has been applied, so refreshRepeatedText sees the final text; the two
     * earlier hooks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        activity.refreshRepeatedText()
    }
}
