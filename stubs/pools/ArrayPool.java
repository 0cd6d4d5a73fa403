// Stand-in for Glide's ArrayPool under the name pools.ArrayPool.
package pools;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
