package app.proto;

/**
 * Builder that Settings hands out for operation 4.
 */
public class Builder {

    public Builder() {
    }
}
