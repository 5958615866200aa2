/*
 * A protobuf-lite message holding settings values, with one shared default instance registered at
 * class load. The runtime asks dynamicMethod for new instances, builders, schema info or that
 * default, and Builder starts from the same default.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder> implements MessageLiteOrBuilder {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final Settings DEFAULT_INSTANCE = new Settings();
    private int flags;
    private int mode;
    private int retryCount;
    private int retryDelay;
    private Options options;
    /**
     * Unlike the other fields, maxSize starts at 1000 in every instance, the default included.
     */
    private int maxSize = 1000;

    static {
        GeneratedMessageLite.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports the message as already initialized.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(Settings.getDefaultInstance(), "", new Object[]{"", "", EnumValueVerifier.INSTANCE, "", "", "", ""});
            case NEW_MUTABLE_INSTANCE:
                return new Settings();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return Settings.getDefaultInstance();
            default:
                // Any other request, such as setting the memoized flag, gets null.
                return null;
        }
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Settings, Builder> {

        private Builder() {
            // Starts each builder from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }

}
