package com.calmevik.gbversion.adsmanager;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Object> {
    @Override
    public final void accept(Object throwable) throws Exception {


        // Logs only the localized message, with an empty tag; a null message logs "null".
        Log.e("", String.valueOf(((Throwable) throwable)
                .getLocalizedMessage()));

    }

}
