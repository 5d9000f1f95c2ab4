/* Stand-in for Mojang's InputConstants: the kinds of input a key mapping is bound to. */
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    public enum Type { KEYBOARD }
}
