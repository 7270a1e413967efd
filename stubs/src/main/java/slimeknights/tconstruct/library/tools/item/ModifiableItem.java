/* Stand-in for TC's ModifiableItem (other mod): a tool item built from parts. */
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.item.Item;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition definition;

    public ModifiableItem(ToolDefinition definition) {
        this.definition = definition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return definition;
    }
}
