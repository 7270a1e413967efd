/* Stand-in for Minecraft's IFormattableTextComponent (host): text that takes siblings and a style. */
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    IFormattableTextComponent func_230530_a_(Style style);
}
