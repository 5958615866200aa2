package app.proto;

public final class Settings extends LiteMessage<Settings, Builder> implements MessageLike {
    private static final Settings DEFAULT_INSTANCE = new Settings();
    private int flags;
    private int mode;
    private int retryCount;
    private int retryDelay;
    private Options options;
    private int maxSize = 1000;

    static {
        LiteMessage.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    // Dispatches the numbered message operations: 0 = initialization state,
    // 2 = schema info, 3 = new instance, 4 = new builder, 5 = default instance.
    @Override
    public final Object invokeMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(Settings.getDefaultInstance(), "", new Object[]{"", "", EnumValueVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new Settings();
            case 4:
                return new Builder();
            case 5:
                return Settings.getDefaultInstance();
            default:
                return null;
        }
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
