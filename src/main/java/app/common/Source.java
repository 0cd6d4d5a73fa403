package app.common;

/**
 * What HostUtils' second constructor reads its bytes from; nothing calls a member of it.
 */
public interface Source {
}
