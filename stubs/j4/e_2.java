// Stand-in for AndroidVideoCache's DiskUsage (not served here): the cache is not trimmed.
package j4;

public class e_2 {
}
