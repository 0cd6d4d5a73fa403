package app.download;

/**
 * Concrete listener that adds nothing to BasePageListener.
 */
public final class DefaultPageListener
        extends BasePageListener {
}
