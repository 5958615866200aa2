package app.proto;

/**
 * Type of Settings' options field.
 */
public class Options {
}
