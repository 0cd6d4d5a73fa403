/*
 * Logs the localized message of each error it receives to the Android error log.
 */
package com.calmevik.gbversion.adsmanager;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {


        // String.valueOf turns a null message into the text "null", so Log.e always gets a
        // non-null message.
        Log.e("", String.valueOf(throwable
                .getLocalizedMessage()));

    }

}
