/*
 * Checks what client setup does to the material book transformers. Each book's private transformer
 * list is read by reflection and written as a comma-separated string of class names, each followed
 * by its tier, detail flag and section name. Tests start the launcher and then compare these
 * strings, load the encyclopedia and count its pages, or re-register materials without stats to
 * shrink sections. The last test rebuilds the books, puts back transformers captured earlier,
 * posts the client setup event itself and runs its queued work by hand.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import slimeknights.mantle.client.book.BookTransformer;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.book.data.content.ContentBlank;
import slimeknights.tconstruct.library.book.TinkerBook;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.TieredMaterialSectionTransformer;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import standin.DataSet;
import standin.Launcher;

/** Client setup's book changes: the transformers it installs, and the books they load. */
class BookSetupTest {
    /**
     * Tier words in order, indexed by the tier number minus one.
     */
    private static final String[] TIER = {"one", "two", "three", "four"};
    /**
     * Expected descriptors of the encyclopedia's eight tier transformers: four ordered material
     * ones, then four armor ones, all with the detail flag set.
     */
    private static final String OURS = tiers("TieredMaterialSectionTransformerOrdered %d true tier_%s_materials,")
        + tiers("TieredArmorSectionTransformer %d true tier_%s_armor,");

    /**
     * Fills the format once for each tier from 1 to 4, passing the number and then the word; for
     * example "tier_%2$s_armor," gives
     * "tier_one_armor,tier_two_armor,tier_three_armor,tier_four_armor,".
     */
    private static String tiers(String format) {
        String s = "";
        for (int i = 0; i < 4; i++) s += String.format(format, i + 1, TIER[i]);
        return s;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(BookData book) throws Exception {
        // Returns the book's own list, so an edit made through it changes the book.
        Field f = BookData.class.getDeclaredField("transformers");
        f.setAccessible(true);
        return (List<Object>) f.get(book);
    }

    /** Each transformer as its class, tier, detailed flag and section name. */
    private static String desc(BookData book) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Object t : list(book)) {
            s.append(t.getClass().getSimpleName());
            // Walks from the class up through each superclass so inherited fields count too;
            // fields print in declaration order, subclass first, and a class with none of the
            // three fields contributes only its simple name.
            for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields())
                    if (f.getName().matches("sectionName|materialTier|detailed")) {
                        f.setAccessible(true);
                        s.append(' ').append(f.get(t));
                    }
            s.append(',');
        }
        return s.toString();
    }

    /**
     * The encyclopedia is loaded again first, so the count reflects the registry as it is now.
     */
    private static int pages() {
        TinkerBook.ENCYCLOPEDIA.load();
        return TinkerBook.ENCYCLOPEDIA.sections.stream().mapToInt(SectionData::getPageCount).sum();
    }

    /**
     * Registers each named material again with no stats, which the page counts below show removes
     * its pages.
     */
    private static void strip(String... materials) {
        for (String m : materials)
            MaterialRegistry.getInstance().register(MaterialRegistry.getMaterial(new MaterialId("tconstruct", m)));
    }

    @Test
    void setupSwapsTheMaterialTransformersOfAllSixBooks() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // All four tiered books get trimmed material transformers with the detail flag off.
        assertEquals(tiers("TieredMaterialSectionTransformerTrimmed %d false tier_%s_materials,"),
            desc(TinkerBook.MATERIALS_AND_YOU) + desc(TinkerBook.PUNY_SMELTING)
                + desc(TinkerBook.MIGHTY_SMELTING) + desc(TinkerBook.FANTASTIC_FOUNDRY));
        assertEquals("SkullMaterialSectionTransformerTrimmed false skull_materials,", desc(TinkerBook.TINKERS_GADGETRY));
        // The detailed tier and skull transformers are followed by an entry with an empty simple
        // name and then the page balancer; the next line checks that this entry, at index 9, has
        // the padding transformer's class.
        assertEquals(OURS + "SkullMaterialSectionTransformerTrimmed true skull_materials,,BookPageBalancer,",
            desc(TinkerBook.ENCYCLOPEDIA));
        assertEquals(BookTransformer.paddingTransformer().getClass(), list(TinkerBook.ENCYCLOPEDIA).get(9).getClass());
    }

    @Test
    void loadedEncyclopediaKeepsTransformerOrderAndPadsItsOddCount() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        List<SectionData> sections = TinkerBook.ENCYCLOPEDIA.sections;
        String names = "";
        for (SectionData s : sections) names += s.name + ",";
        // Sections follow transformer order: material tiers, armor tiers, then skull.
        assertEquals(tiers("tier_%2$s_materials,") + tiers("tier_%2$s_armor,") + "skull_materials,", names);
        assertEquals(14, sections.stream().mapToInt(SectionData::getPageCount).sum());
        // The blank padding page is the skull section's third page, its parent is that section,
        // and its content points back to it.
        List<PageData> skulls = sections.get(8).pages;
        PageData blank = skulls.get(2);
        assertEquals(3, skulls.size());
        assertEquals(ContentBlank.class, blank.content.getClass());
        assertSame(sections.get(8), blank.parent);
        assertSame(blank, blank.content.parent);
    }

    @Test
    void balancerPadsTheLastNonEmptySectionOfOddBooksOnly() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // With bone, zombie and chain stripped the skull section is empty, so the blank goes to
        // the last section that still has pages, the fourth armor tier.
        strip("bone", "zombie", "chain");
        assertEquals(10, pages());
        List<SectionData> sections = TinkerBook.ENCYCLOPEDIA.sections;
        assertEquals(0, sections.get(8).getPageCount());
        List<PageData> fourth = sections.get(7).pages;
        assertEquals(ContentBlank.class, fourth.get(fourth.size() - 1).content.getClass());
        // With copper also stripped the count is 8 with no blank added, and a book with no pages
        // gets no blank either.
        strip("copper");
        assertEquals(8, pages());
        strip("wood", "flint", "iron", "cobalt", "manyullyn");
        assertEquals(0, pages());
    }

    @Test
    void setupKeepsSwappedTransformersAndAppendsWhenNoTierSectionIsFound() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // Keeps the transformers that setup already swapped into two books, so they can be put
        // back after initBook resets the lists.
        Object trimmed = list(TinkerBook.MATERIALS_AND_YOU).get(0), skull = list(TinkerBook.TINKERS_GADGETRY).get(0);
        TinkerBook.initBook();
        list(TinkerBook.MATERIALS_AND_YOU).set(0, trimmed);
        list(TinkerBook.TINKERS_GADGETRY).set(0, skull);
        List<Object> encyclopedia = list(TinkerBook.ENCYCLOPEDIA);
        // Removing entries 1 to 3 and replacing entry 0 with a plain transformer for "extra"
        // leaves no tier section name in the encyclopedia list.
        encyclopedia.subList(1, 4).clear();
        encyclopedia.set(0, new TieredMaterialSectionTransformer("extra", 2, false));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(setup);
        // Posting the event only queues the setup work, and running the queue applies it.
        setup.work.forEach(Runnable::run);
        // Transformers that were already swapped stay as the same objects.
        assertSame(trimmed, list(TinkerBook.MATERIALS_AND_YOU).get(0));
        assertSame(skull, list(TinkerBook.TINKERS_GADGETRY).get(0));
        // The plain transformer is replaced by its trimmed form with the same tier and section;
        // because no tier section was found, the full detailed set is appended after the existing
        // entries and ahead of the padding entry and the balancer.
        assertEquals("TieredMaterialSectionTransformerTrimmed 2 false extra,SkullMaterialSectionTransformerTrimmed true skull_materials,"
            + OURS + ",BookPageBalancer,", desc(TinkerBook.ENCYCLOPEDIA));
    }
}
