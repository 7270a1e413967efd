/* Stand-in for TC's IModifierToolStack (other mod); ToolStack implements it. */
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import net.minecraft.item.Item;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;

public interface IModifierToolStack {
    Item getItem();

    List<ModifierEntry> getModifierList();
}
