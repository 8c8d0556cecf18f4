package com.tencent.sonic.sdk;

/**
 * Stand-in for VasSonic's engine settings (see SonicEngine); the stand-in has none to set.
 */
public class SonicConfig {

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
