/* Stand-in for TC's ToolStats (other mod): the tool stats the mod shows. */
package slimeknights.tconstruct.library.tools.stat;

public final class ToolStats {
    public static final FloatToolStat ARMOR_TOUGHNESS = new FloatToolStat(0xA0A0A0);

    private ToolStats() {}
}
