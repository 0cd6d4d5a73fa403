// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback under the app's renamed name callbacks.UiTaskCallback.
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

// Subclasses override one of two method sets: onComplete/onFailed or onSuccess/onFailure. The
// bridges call both; the set not overridden does nothing. onClosed is "shown", not "dismissed".
public abstract class UiTaskCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        onComplete();
        onSuccess();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        errors.AdError alias = error instanceof errors.AdError ? (errors.AdError) error
                : new errors.AdError(error.getCode(), error.getMessage(), error.getDomain());
        onFailed(alias);
        onFailure(alias);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        onClosed();
    }

    public void onComplete() {
    }

    public void onSuccess() {
    }

    public void onFailed(errors.AdError error) {
    }

    public void onFailure(errors.AdError error) {
    }

    public void onClosed() {
    }
}
