// Stand-in for Universal Image Loader's HashCodeFileNameGenerator.
package com.nostra13.universalimageloader.cache.disc.naming;

/**
 * Has no generate method here.
 */
public final class HashCodeFileNameGenerator {
}
