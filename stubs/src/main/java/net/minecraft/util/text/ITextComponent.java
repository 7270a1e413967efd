/* Stand-in for Minecraft's ITextComponent (host): text with a style. */
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();

    Style func_150256_b();
}
