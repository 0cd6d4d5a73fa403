package com.calmevik.gbversion.adsmanager;

import android.util.Log;

public final class ErrorLogger implements ed.f_2 {
    @Override
    public final void a(Object throwable) throws Exception {


        // Logs only the localized message, with an empty tag; a null message logs "null".
        Log.e("", String.valueOf(((Throwable) throwable)
                .getLocalizedMessage()));

    }

}
