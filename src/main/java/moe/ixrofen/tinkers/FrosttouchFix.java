/*
 * Armor trait hook that, when a hit lands, gives the attacking entity the Effects.field_76421_d
 * effect for a fixed time. The amplifier is higher while the wearing entity has calcifiedEffect.
 */
package moe.ixrofen.tinkers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.nbt.IModifierToolStack;
import slimeknights.tconstruct.tools.TinkerModifiers;
import slimeknights.tconstruct.tools.modifiers.traits.skull.FrosttouchModifier;

/**
 * Applies Slowness to the other entity; the amplifier is raised while the wearer has
 * {@code calcifiedEffect}.
 */
public class FrosttouchFix extends FrosttouchModifier {

    /**
     * 100 ticks, which is five seconds at twenty ticks per second.
     */
    private static final int DURATION_TICKS = 5 * 20;

    @Override
    public void attackWithArmor(IModifierToolStack tool, int level, EquipmentContext ctx, EquipmentSlotType armorSlot, LivingEntity attacker, DamageSource source, float damage, boolean didAttack) {
        // Nothing is applied when the attack did not land.
        if (!didAttack) {
            return;
        }
        // The check is made on the wearer taken from the context, not on the attacker.
        boolean hasCalcified = ctx.getEntity().func_70644_a(TinkerModifiers.calcifiedEffect.get());
        // Amplifier 1 is effect level II and 0 is level I.
        attacker.func_195064_c(new EffectInstance(Effects.field_76421_d, DURATION_TICKS, hasCalcified ? 1 : 0));
    }
}
