package app.proto;

/**
 * Marks a message type.
 */
public interface MessageLike {
}
