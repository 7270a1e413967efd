/*
 * Posts Forge MissingMappings events for old kubejs ids and reads back each mapping's target,
 * which is the entry registered under the renamed id or null when none applies. The renaming
 * itself is exercised directly through RenamedIds.rename on path strings. Each test restarts the
 * launcher and registers an ingot under its new id first, so item lookups have a target.
 */
package moe.ixrofen.tinkers;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent.MissingMappings;
import net.minecraftforge.event.RegistryEvent.MissingMappings.Mapping;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.DataSet;
import standin.Launcher;

/** Missing kubejs ids of an old world, remapped to their renamed spelling. */
class RenamedIdsTest {
    /**
     * The ingot under its renamed id, shared by every test and registered again in setup.
     */
    private static final Item INGOT = new Item().setRegistryName(id("kubejs:solite_ingot"));

    /**
     * Splits "namespace:path" at the colon and uses the first two parts.
     */
    private static ResourceLocation id(String id) {
        String[] s = id.split(":");
        return new ResourceLocation(s[0], s[1]);
    }

    @BeforeEach
    void start() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        ForgeRegistries.ITEMS.register(INGOT);
    }

    /**
     * Builds one mapping per id, posts a missing-mappings event for the registry type, and returns
     * the targets in input order, with null where nothing was remapped.
     */
    private static <T extends IForgeRegistryEntry<T>> List<T> missing(Class<T> type, String... ids) {
        List<Mapping<T>> mappings = new ArrayList<>();
        for (String id : ids) mappings.add(new Mapping<>(id(id)));
        MinecraftForge.EVENT_BUS.post(new MissingMappings<>(type, mappings));
        List<T> targets = new ArrayList<>();
        for (Mapping<T> m : mappings) targets.add(m.target);
        return targets;
    }

    @Test
    void missingItemsBlocksAndFluidsAreRemappedInTheirOwnRegistry() {
        Block block = new Block().setRegistryName(id("kubejs:aquamarine_block"));
        Fluid fluid = new Fluid().setRegistryName(id("kubejs:refined_end_crystal"));
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.FLUIDS.register(fluid);
        // Each id resolves only in its own registry: the block id finds nothing among items, and
        // the ingot id finds nothing among blocks.
        assertEquals(asList(INGOT, null), missing(Item.class, "kubejs:tidalite_ingot", "kubejs:lunar_aqua_block"));
        assertEquals(asList(block, null), missing(Block.class, "kubejs:lunar_aqua_block", "kubejs:tidalite_ingot"));
        assertEquals(asList(fluid, null),
            missing(Fluid.class, "kubejs:molten_infused_end_crystal", "kubejs:tidalite_ingot"));
    }

    @Test
    void renameRulesChainInOrderAndMatchOnlyAtAFragmentStart() {
        assertEquals("solite_ingot", RenamedIds.rename("tidalite_ingot"));
        // ingot_lunar_aqua becomes ingot_aquamarine below, yet this path ends as
        // blizzard_dragonsteel_ingot, so the outcome depends on the rest of the path.
        assertEquals("blizzard_dragonsteel_ingot", RenamedIds.rename("lunar_aqua_dragonsteel_ingot"));
        // A match after an underscore counts as the start of a fragment.
        assertEquals("ingot_aquamarine", RenamedIds.rename("ingot_lunar_aqua"));
        // Nothing matches inside a fragment or after a leading digit.
        assertEquals("xtidalite", RenamedIds.rename("xtidalite"));
        assertEquals("2ghost_ingot", RenamedIds.rename("2ghost_ingot"));
    }

    @Test
    void otherNamespacesUnchangedPathsAndUnregisteredTargetsAreLeftAlone() {
        // A foreign namespace, a path that no rule changes, and a renamed path with nothing
        // registered under it all leave the target null.
        assertEquals(asList(null, null, null),
            missing(Item.class, "other:tidalite_ingot", "kubejs:solite_ingot", "kubejs:tidalite_block"));
    }
}
