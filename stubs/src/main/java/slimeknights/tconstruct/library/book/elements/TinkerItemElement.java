/* Stand-in for TC's TinkerItemElement (other mod): an item icon on a book page. */
package slimeknights.tconstruct.library.book.elements;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import slimeknights.mantle.client.screen.book.element.ItemElement;

public class TinkerItemElement extends ItemElement {
    public TinkerItemElement(int x, int y, float scale, List<ItemStack> items) {
        super(x, y, scale, items);
    }

    public TinkerItemElement(ItemStack item) {
        this(0, 0, 1, Collections.singletonList(item));
    }
}
