package com.calmevik.gbversion.activities;

import com.google.gson.reflect.TypeToken;

import models.ResponseData;

/**
 * Subclass that fixes the generic type ResponseData, so Gson can read it at runtime.
 */
public final class GsonTypeToken extends TypeToken<ResponseData> {
}
