/* Stand-in for Minecraft's Color (host): an RGB text colour. */
package net.minecraft.util.text;

public final class Color {
    private final int value;

    public Color(int value) {
        this.value = value;
    }

    public int func_240742_a_() {
        return value;
    }
}
