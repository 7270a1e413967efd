/* Stand-in for TC's ToolStack (other mod): a tool item and its modifiers. */
package slimeknights.tconstruct.library.tools.nbt;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;

public class ToolStack implements IModifierToolStack {
    private final Item item;
    private final List<ModifierEntry> modifiers;

    public ToolStack(Item item, ModifierEntry... modifiers) {
        this.item = item;
        // Modifiers are fixed here; TC reads them from the tool's NBT.
        this.modifiers = Arrays.asList(modifiers);
    }

    @Override
    public Item getItem() {
        return item;
    }

    @Override
    public List<ModifierEntry> getModifierList() {
        return modifiers;
    }
}
