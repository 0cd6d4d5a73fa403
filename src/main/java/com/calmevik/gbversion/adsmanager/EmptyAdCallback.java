package com.calmevik.gbversion.adsmanager;

// Listener that does nothing.
public final class EmptyAdCallback implements MyApplication.AdShowListener {
}
