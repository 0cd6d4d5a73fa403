// Stand-in for AndroidVideoCache's EmptyHeadersInjector (not served here): adds no headers.
package com.danikula.videocache.headers;

/**
 * No addHeaders() here, unlike AndroidVideoCache's, which returns an empty map.
 */
public final class EmptyHeadersInjector {
}
