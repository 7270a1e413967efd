/* Stand-in for TC's Frosttouch modifier (other mod): a plain modifier whose armor hook does nothing. */
package slimeknights.tconstruct.tools.modifiers.traits.skull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IModifierToolStack;

public class FrosttouchModifier extends Modifier {
    /** Called when the wearer of armor with this modifier attacks. */
    public void attackWithArmor(IModifierToolStack tool, int level, EquipmentContext context, EquipmentSlotType slot,
            LivingEntity attacker, DamageSource source, float damage, boolean didAttack) {
    }
}
