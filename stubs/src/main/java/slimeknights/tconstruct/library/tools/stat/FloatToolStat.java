/* Stand-in for TC's FloatToolStat (other mod): a tool stat and its display colour. */
package slimeknights.tconstruct.library.tools.stat;

import net.minecraft.util.text.Color;

public class FloatToolStat {
    private final Color color;

    public FloatToolStat(int color) {
        this.color = new Color(color);
    }

    public Color getColor() {
        return color;
    }
}
