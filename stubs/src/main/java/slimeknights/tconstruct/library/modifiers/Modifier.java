/* Stand-in for TC's Modifier (other mod): a registry entry with hooks; by default a hook does nothing. */
package slimeknights.tconstruct.library.modifiers;

import net.minecraftforge.registries.ForgeRegistryEntry;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.IModifierToolStack;

public class Modifier extends ForgeRegistryEntry<Modifier> {
    /** Called after a tool with this modifier hits an entity; returns the durability to take. */
    public int afterEntityHit(IModifierToolStack tool, int level, ToolAttackContext context, float damageDealt) {
        return 0;
    }
}
