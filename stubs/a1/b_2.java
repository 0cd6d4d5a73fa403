// Stand-in for AndroidVideoCache's EmptyHeadersInjector (not served here): adds no headers.
package a1;

public final class b_2 {
}
