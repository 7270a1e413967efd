/* Stand-in for Mantle's ItemElement (other mod): an item icon cycling through stacks, 16 pixels at scale 1. */
package slimeknights.mantle.client.screen.book.element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemElement extends SizedBookElement {
    public final List<ItemStack> itemCycle;

    public ItemElement(int x, int y, float scale, Collection<ItemStack> items) {
        super(x, y, Math.round(16 * scale), Math.round(16 * scale));
        this.itemCycle = new ArrayList<>(items);
    }
}
