// Stand-in for the shrinker's merged class com.bumptech.glide.manager.g_2: SystemProperties (app/common) only declares a
// field of this type.
package com.bumptech.glide.manager;

public final class g_2 {
}
