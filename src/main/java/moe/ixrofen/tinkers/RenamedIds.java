/*
 * Rewrites missing item, block and fluid ids in the kubejs namespace by applying ordered text
 * renames to the path. A match is remapped only when the rewritten id is registered. Matching
 * works on raw path text, and the rule order decides chained results.
 */
package moe.ixrofen.tinkers;

import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Remaps missing {@code kubejs} item, block and fluid ids whose paths contain renamed name
 * fragments to their new spelling, if an entry with the renamed id exists.
 *
 * <p>A fragment only matches where it is not preceded by a lowercase letter or digit.
 */
public final class RenamedIds {

  /**
   * Old name fragment -> new name fragment, applied in order; later rules see the results of
   * earlier ones.
   */
  private static final String[][] RULES = {
      {"lunar_aqua_dragonsteel", "blizzard_dragonsteel"},
      {"lunar_aqua", "aquamarine"},
      {"mystic_bone_alloy", "mystic_alloy"},
      {"mystic_bone", "mystic"},
      {"primordial_essence", "essence_of_eternity"},
      {"scaled_troll_leather", "terracotta"},
      {"raw_moonstone", "moonstone"},
      {"ghost_ingot", "phantasmal"},
      {"tidalite", "thalassium"},
      {"random_alloy", "chimerite"},
      {"activation_alloy", "dreamstone"},
      {"molten_infused_end_crystal", "refined_end_crystal"},
      {"irradiated_ingot", "irradiated"},
      {"thalassium", "solite"},
  };

  /**
   * Each rule gets one compiled pattern. Pattern.quote makes the old fragment match literally. The
   * lookbehind stops a match right after a lowercase letter or digit, so "tidalite_ingot" and
   * "ingot_tidalite" match but "xtidalite" does not.
   */
  private static final Pattern[] PATTERNS =
      new Pattern[RULES.length];
  static {
    for (int i = 0; i < RULES.length; i++) {
      PATTERNS[i] = Pattern.compile(
          "(?<![a-z0-9])" + Pattern.quote(RULES[i][0]));
    }
  }

  private RenamedIds() {}

  /**
   * Each registry gets its own generic listener, and all three share remap.
   */
  public static void register() {
    MinecraftForge.EVENT_BUS.addGenericListener(Item.class,
        (RegistryEvent.MissingMappings<Item> e) -> remap(e, ForgeRegistries.ITEMS));
    MinecraftForge.EVENT_BUS.addGenericListener(Block.class,
        (RegistryEvent.MissingMappings<Block> e) -> remap(e, ForgeRegistries.BLOCKS));
    MinecraftForge.EVENT_BUS.addGenericListener(Fluid.class,
        (RegistryEvent.MissingMappings<Fluid> e) -> remap(e, ForgeRegistries.FLUIDS));
  }

  /** Applies all rules to the given path. */
  static String rename(String path) {
    // in order: each rule sees the renames that ran before it
    for (int i = 0; i < RULES.length; i++) {
      // Because rules chain, "tidalite_ingot" becomes "thalassium_ingot" and then "solite_ingot".
      // "lunar_aqua_dragonsteel" must stay ahead of "lunar_aqua", or it would become
      // "aquamarine_dragonsteel".
      path = PATTERNS[i].matcher(path).replaceAll(RULES[i][1]);
    }
    return path;
  }

  private static <T extends IForgeRegistryEntry<T>> void remap(
      RegistryEvent.MissingMappings<T> event, IForgeRegistry<T> registry) {
    for (RegistryEvent.MissingMappings.Mapping<T> mapping : event.getAllMappings()) {
      // Ids outside the kubejs namespace are left to Forge's normal handling.
      if (!"kubejs".equals(mapping.key.func_110624_b())) {
        continue;
      }
      String renamed = rename(mapping.key.func_110623_a());
      ResourceLocation target = new ResourceLocation("kubejs", renamed);
      // Remaps only when a rule changed the path and the renamed id exists. Otherwise the mapping
      // is left untouched.
      if (!renamed.equals(mapping.key.func_110623_a()) && registry.containsKey(target)) {
        mapping.remap(registry.getValue(target));
      }
    }
  }
}
