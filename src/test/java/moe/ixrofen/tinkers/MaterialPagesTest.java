/*
 * Builds material book pages the way the book screen would, collecting their elements into a list,
 * and checks icon names and positions, item tags, text lines and y positions. Helpers register
 * extra materials with many zero-valued stat lines, find pages by section and name, and filter
 * elements by type. Two tests run the layout passes StatFit.fit and FlavorTrim.trimEmptyFlavor on
 * hand-made elements. The tag(int...) helper rewrites the multipart tool tag to choose which tools
 * a material page may show.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.*;
import static slimeknights.tconstruct.library.book.TinkerBook.*;
import static slimeknights.tconstruct.library.book.content.ContentMaterial.*;

import com.illusivesoulworks.constructsarmory.api.ArmorMaterialStatsIdentifiers;
import java.util.*;
import java.util.stream.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import slimeknights.mantle.client.book.data.*;
import slimeknights.mantle.client.book.data.content.PageContent;
import slimeknights.mantle.client.book.data.element.*;
import slimeknights.mantle.client.screen.book.element.*;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.*;
import slimeknights.tconstruct.library.materials.stats.*;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialFluidRecipe;
import standin.DataSet;
import standin.Launcher;

/** The material book pages as a reader sees them, and the rules they rest on. */
class MaterialPagesTest {
    private static IMaterial mat(String name) {
        return MaterialRegistry.getMaterial(new MaterialId("tconstruct", name));
    }

    /**
     * Registers a material of the given tier whose stats of the given type have the given number
     * of lines, all named durability with value 0, so a page can be made as long as a test needs.
     */
    private static IMaterial add(String name, MaterialStatsId type, int tier, int lines) {
        String[] names = new String[lines];
        Arrays.fill(names, "durability");
        MaterialRegistry.getInstance().register(new Material(new MaterialId("tconstruct", name), tier, false, 0,
            DataSet.TOOL_BINDING), new BaseMaterialStats(type, names, new float[lines]));
        return mat(name);
    }

    private static void start() {
        // Starting more than once is allowed; tieredPage starts a second time so that the material
        // added in between is seen.
        assertDoesNotThrow(() -> Launcher.start(Dist.CLIENT, DataSet.MODS));
    }

    private static SectionData section(BookData book, String name) {
        return book.sections.stream().filter(s -> s.name.equals(name)).findFirst().get();
    }

    private static PageContent page(BookData book, String section, String name) {
        // get() throws when no page has that name, which fails the test without a separate
        // assertion.
        return section(book, section).pages.stream().filter(p -> p.name.equals(name)).findFirst().get().content;
    }

    /**
     * right selects the right-hand page layout; for example, icons land at x 162 on the right page
     * and at x 0 on the left.
     */
    private static ArrayList<BookElement> build(PageContent page, boolean right) {
        ArrayList<BookElement> list = new ArrayList<>();
        page.build(ENCYCLOPEDIA, list, right);
        return list;
    }

    private static <T> Stream<T> of(List<BookElement> list, Class<T> type) {
        return list.stream().filter(type::isInstance).map(type::cast);
    }

    private static String join(Stream<?> s) {
        return s.map(String::valueOf).collect(Collectors.joining(" "));
    }

    private static String icons(List<BookElement> list, boolean pos) {
        // Names each icon by the registry path of its first item, adding "@x,y" when pos is set.
        return join(of(list, ItemElement.class).map(e -> e.itemCycle.get(0).func_77973_b().getRegistryName()
            .func_110623_a() + (pos ? "@" + e.x + "," + e.y : "")));
    }

    private static Object tag(List<BookElement> list, int icon) {
        return of(list, ItemElement.class).skip(icon).findFirst().get().itemCycle.get(0).tag;
    }

    /**
     * Each text component must end by y 166, its end being its top plus 9 for each piece whose
     * text holds a newline, weighted by that piece's scale.
     */
    private static void fits(List<BookElement> list) {
        of(list, TextComponentElement.class).forEach(t -> assertTrue(t.y + Math.round(9 * Stream.of(t.text)
            .filter(d -> d.text.getString().contains("\n")).mapToDouble(d -> d.scale).sum()) <= 166));
    }

    /**
     * Joins the strings of the chosen pieces of the first text component; on an armor page, pieces
     * 2 and 8 are the armor line and the movement line.
     */
    private static String plate(List<BookElement> list, int... lines) {
        TextComponentElement t = of(list, TextComponentElement.class).findFirst().get();
        return join(IntStream.of(lines).mapToObj(i -> t.text[i].text.getString()));
    }

    private static String ys(List<BookElement> list) {
        return join(list.stream().map(e -> e.y));
    }

    /**
     * Builds a column of labels l0, l1 and so on separated by the shared line break, giving
     * 2*lines-1 pieces, 9 high per line and reaching x 200; for example col(27, 33, 2) holds l0,
     * break, l1 with height 18 and width 173.
     */
    private static TextComponentElement col(int x, int y, int lines) {
        TextComponentData[] data = new TextComponentData[2 * lines - 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = i % 2 == 0 ? new TextComponentData("l" + i / 2) : TextComponentData.LINEBREAK;
        }
        return new TextComponentElement(x, y, 200 - x, 9 * lines, data);
    }

    private static ArrayList<BookElement> fit(BookElement... elements) {
        ArrayList<BookElement> list = new ArrayList<>(Arrays.asList(elements));
        StatFit.fit(list);
        return list;
    }

    private static int trim(BookElement... elements) {
        ArrayList<BookElement> list = new ArrayList<>(Arrays.asList(elements));
        FlavorTrim.trimEmptyFlavor(list);
        return list.size();
    }

    private static TextElement text(String... texts) {
        return new TextElement(0, 0, 1, 1, Arrays.stream(texts).map(TextData::new).toArray(TextData[]::new));
    }

    /**
     * Replaces the multipart tool tag with the DataSet.TOOLS entries at the given indexes.
     */
    private static void tag(int... tools) {
        TinkerTags.Items.MULTIPART_TOOL.values.clear();
        IntStream.of(tools).forEach(i -> TinkerTags.Items.MULTIPART_TOOL.values.add(DataSet.TOOLS.get(i)));
    }

    @Test
    void tieredPage() {
        start();
        // Twenty extra head lines make the stat block long enough to test the fit check on this
        // page.
        add("tall", HEAD, 1, 20);
        start();
        ArrayList<BookElement> list = build(assertInstanceOf(ContentMaterialTrimmed.class,
            page(MATERIALS_AND_YOU, "tier_one_materials", "tall")), false);
        assertInstanceOf(TextComponentElement.class, list.get(list.size() - 1));
        fits(list);
    }

    @Test
    void orderedToolsPage() {
        start();
        ArrayList<BookElement> list = build(assertInstanceOf(ContentMaterialOrderedTools.class,
            page(ENCYCLOPEDIA, "tier_two_materials", "iron")), true);
        // Nine icons in one column at x 162, 16 apart from y 11, so the last sits at 11 + 16 * 8 =
        // 139.
        assertEquals("iron_ingot@162,11 molten_iron_bucket@162,27 molten_obsidian_bucket@162,43 sword@162,59"
            + " cleaver@162,75 pickaxe@162,91 broad_axe@162,107 sledge_hammer@162,123 scythe@162,139", icons(list, true));
    }

    @Test
    void skullPage() {
        start();
        ArrayList<BookElement> list = build(assertInstanceOf(ContentMaterialSkullTrimmed.class,
            page(ENCYCLOPEDIA, "skull_materials", "bone")), true);
        assertEquals("bone@162,11 part_builder@162,27", icons(list, true));
        assertInstanceOf(TextComponentElement.class, list.get(list.size() - 1));
    }

    @Test
    void armorPage() {
        start();
        ArrayList<BookElement> list = build(assertInstanceOf(ContentArmorMaterial.class,
            page(ENCYCLOPEDIA, "tier_two_armor", "iron")), false);
        assertEquals("material_armor_chestplate@0,11 molten_iron_bucket@0,27 molten_obsidian_bucket@0,43", icons(list, true));
        // The chestplate icon's tag is a list holding only iron.
        assertEquals(Arrays.asList(mat("iron")), tag(list, 0));
        assertEquals("Iron Plate Mail", join(of(list, TextElement.class).map(t -> t.text[0].text)));
        // After the element at 0 and the three icons come two pairs of elements at y 21 and 33,
        // one pair per stat column.
        assertEquals("0 11 27 43 21 33 21 33", ys(list));
        assertEquals("27 112", join(of(list, TextComponentElement.class).map(t -> t.x)));
        assertEquals("Armor: 1.14/2.28/1.71/0.57 Movement Speed: -5%", plate(list, 2, 8));
        List<BookElement> chain = build(page(ENCYCLOPEDIA, "tier_two_armor", "chain"), false);
        // The chain armor page shows only its own icon and a single No stats line.
        assertEquals("chain", icons(chain, false));
        assertEquals("No stats", plate(chain, 0));
    }

    @Test
    void statFitPasses() {
        // Two columns that fit on the page stay where they are.
        assertEquals("33 148", ys(fit(col(27, 33, 2), col(27, 148, 3))));

        // After the two-line column, the text at 80 and the nine-line column at 100 both move up
        // by 32, to 48 and 68, while the item at 120 and the text at 130 keep their places.
        List<BookElement> shift = fit(new TextElement(27, 21, 85, 10), col(27, 33, 2),
            new TextElement(27, 80, 85, 10), new ItemElement(0, 120, 1, new ArrayList<>()),
            new TextElement(27, 130, 85, 30), col(27, 100, 9));
        assertEquals("21 33 48 120 130 68", ys(shift));

        TextComponentElement left = col(27, 45, 15);
        // The fifteen-line left column overflows: it keeps l0 to l7 and a trailing break (16
        // pieces), and the other 7 lines (13 pieces, starting at l8) go to a new column inserted
        // at x 112, width 88, at the same y of 45.
        List<BookElement> split = fit(col(27, 33, 2), col(112, 33, 1), left);
        TextComponentElement right = (TextComponentElement) split.get(3);
        assertEquals("33 33 45 45", ys(split));
        assertEquals("112 88 13 l8 16", join(Stream.of(right.x, right.width, right.text.length,
            right.text[0].text.getString(), left.text.length)));

        // A twenty-line column with text below it at 210: the text moves to 171 and every piece of
        // the column gets the scale 133/171.
        TextComponentElement heading = col(27, 33, 20);
        assertEquals("33 171", ys(fit(heading, new TextElement(27, 210, 85, 10))));
        for (TextComponentData data : heading.text) {
            assertEquals(133f / 171, data.scale);
        }
        // The shared break constant keeps scale 1, so the pass scaled copies of it rather than the
        // shared instance.
        assertEquals(1f, TextComponentData.LINEBREAK.scale);
    }

    @Test
    void flavorTrim() {
        // trim returns how many elements remain: an empty list stays empty, of two elements
        // holding only quotes one is removed, a blank or null single string is removed, and real
        // flavor, two pieces, a null array or a text component are all kept.
        assertEquals(0, trim());
        assertEquals(1, trim(text("\"\""), text(" \"\" ")));
        assertEquals(0, trim(text("  ")));
        assertEquals(0, trim(text((String) null)));
        assertEquals(1, trim(text("\"Strong\"")));
        assertEquals(1, trim(text("", "")));
        assertEquals(1, trim(new TextElement(0, 0, 1, 1, (TextData[]) null)));
        assertEquals(1, trim(new TextComponentElement(0, 0, 1, 1, new TextComponentData(""))));
    }

    @Test
    void skullPicksForOneAndFiveItems() {
        start();
        ArrayList<BookElement> list = new ArrayList<>();
        // Zombie gives a single icon, rotten flesh, at the given x of 7.
        new ContentMaterialSkullTrimmed(mat("zombie"), true).addDisplayItems(list, 7, mat("zombie").getIdentifier());
        assertEquals("rotten_flesh@7,11", icons(list, true));
        MaterialId five = add("five", SKULL, 1, 1).getIdentifier();
        // The recipes are created here and never stored, yet the page below still shows the items
        // they name.
        new MaterialFluidRecipe(null, DataSet.PICK_HEAD, null, five);
        Stream.of(DataSet.TOOL_HANDLE, DataSet.LARGE_PLATE, DataSet.CHESTPLATE).forEach(b -> new MaterialFluidRecipe(null, b, five, five));
        list.clear();
        new ContentMaterialSkullTrimmed(mat("five"), true).addDisplayItems(list, 7, five);
        // The five material's page shows three items: binding, large plate and chestplate.
        assertEquals("tool_binding@7,11 large_plate@7,27 material_armor_chestplate@7,43", icons(list, true));
    }

    @Test
    void toolBuildingRules() {
        start();
        IMaterial rope = add("rope", HANDLE, 0, 1);
        IMaterial bolt = add("bolt", EXTRA, 0, 1);
        // With tools 8 and 4 in the tag, the rope page shows the binding and then eight tools
        // ending in kama.
        tag(8, 4);
        ArrayList<BookElement> list = new ArrayList<>();
        new ContentMaterialOrderedTools(rope, true).addDisplayItems(list, 0, rope.getIdentifier());
        assertEquals("tool_binding sword cleaver pickaxe broad_axe sledge_hammer scythe excavator kama", icons(list, false));
        // The sword icon at index 1 is built with rope in one slot and wood in the other two.
        assertEquals(Arrays.asList(mat("wood"), rope, mat("wood")), tag(list, 1));
        // With tools 4 and 6 in the tag, the bolt page lists one tool fewer and no kama.
        tag(4, 6);
        list.clear();
        new ContentMaterialOrderedTools(bolt, true).addDisplayItems(list, 0, bolt.getIdentifier());
        assertEquals("tool_binding sword cleaver pickaxe broad_axe sledge_hammer scythe excavator", icons(list, false));
    }

    @Test
    void armorTierAndStatSelection() {
        start();
        // Each armor tier section lists its materials by page name, and tier two holds two of
        // them.
        assertEquals("[copper] [iron chain] [cobalt] [manyullyn]", join(Stream.of("one", "two", "three", "four")
            .map(t -> "[" + join(section(ENCYCLOPEDIA, "tier_" + t + "_armor").pages.stream().map(p -> p.name)) + "]")));
    }

    @Test
    void armorLineFormats() {
        start();
        // Movement speed always shows a sign, so a value of 0 is written as +0%.
        assertEquals("Armor: 1.2/2.4/1.8/0.6 Movement Speed: +10%",
            plate(build(page(ENCYCLOPEDIA, "tier_three_armor", "cobalt"), true), 2, 8));
        assertEquals("Armor: 1.6/3.2/2.4/0.8 Movement Speed: +0%",
            plate(build(page(ENCYCLOPEDIA, "tier_four_armor", "manyullyn"), true), 2, 8));
        // Twenty plate stat lines of zero durability must still fit within the page.
        List<BookElement> odd = build(new ContentArmorMaterial(add("odd", ArmorMaterialStatsIdentifiers.PLATE, 0, 20), true), true);
        assertEquals("Durability: 0 Durability: 0", plate(odd, 2, 8));
        fits(odd);
    }
}
