/* Stand-in for Minecraft's ITag (host): a tag's values, filled as data loads. */
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

public class ITag<T> {
    public final List<T> values = new ArrayList<>();

    public List<T> func_230236_b_() {
        return values;
    }
}
