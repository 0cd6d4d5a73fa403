// Stand-in for AndroidVideoCache's DiskUsage (not served here): the cache is not trimmed.
package com.danikula.videocache.file;

/**
 * Empty class here; in AndroidVideoCache, DiskUsage is an interface with touch(File).
 */
public class DiskUsage {
}
