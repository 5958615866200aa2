package app.proto;

/**
 * The one verifier placed among a schema's objects for an enum field.
 */
public final class EnumValueVerifier {

    public static final EnumValueVerifier INSTANCE = new EnumValueVerifier();

    /**
     * Private, so INSTANCE is the only instance and it can be compared by identity.
     */
    private EnumValueVerifier() {
    }
}
