/*
 * The stand-in game's data: a few materials over tiers 1 to 4 with tool part, skull, plate and
 * mail stats, two of them craftable; the TC tools that use them and the multipart-tool tag;
 * Construct's Armory's chestplate; the original modifiers; material casting recipes, a casting
 * fluid and composite recipes; and the English strings.
 */
package standin;

import java.util.Arrays;
import java.util.List;

import com.bettercompat.main.modifiers.trait.IcyModifier;
import com.illusivesoulworks.constructsarmory.api.ArmorMaterialStatsIdentifiers;
import com.illusivesoulworks.constructsarmory.common.stat.impl.PlateMaterialStats;
import com.rcx.materialis.modifiers.FreezingModifier;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.book.TinkerBook;
import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.BaseMaterialStats;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingRecipe;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialFluidRecipe;
import slimeknights.tconstruct.library.tools.definition.PartRequirement;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.definition.ToolDefinitionData;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.tools.modifiers.traits.skull.FrosttouchModifier;

public final class DataSet {
    public static final String[] MODS = {"minecraft", "forge", "mantle", "tconstruct", "constructsarmory",
        "materialis", "bettercompat", "iceandfire", "moecraft_tinkers"};

    private static final MaterialStatsId HEAD = ContentMaterial.HEAD, HANDLE = ContentMaterial.HANDLE,
        EXTRA = ContentMaterial.EXTRA, SKULL = ContentMaterial.SKULL;
    private static final MaterialStatsId BOWSTRING = new MaterialStatsId("tconstruct", "bowstring");
    private static final MaterialStatsId PLATE = ArmorMaterialStatsIdentifiers.PLATE, MAIL = ArmorMaterialStatsIdentifiers.MAIL;

    /** The multipart tools, in tag order (TC's, not the mod's); the longbow needs a bowstring, which no page shows. */
    public static final List<Item> TOOLS = Arrays.asList(
        tool("pickaxe", HEAD, HANDLE, EXTRA), tool("sledge_hammer", HEAD, HEAD, HANDLE, EXTRA),
        tool("excavator", HEAD, HANDLE, EXTRA, HANDLE), tool("broad_axe", HEAD, HEAD, HANDLE, EXTRA),
        tool("kama", HEAD, HANDLE), tool("scythe", HEAD, HANDLE, HANDLE, EXTRA),
        tool("sword", HEAD, HANDLE, EXTRA), tool("cleaver", HEAD, HEAD, HANDLE, EXTRA), tool("longbow", HANDLE, BOWSTRING));
    public static final Item CHESTPLATE = name(new ModifiableItem(new ToolDefinition(new ToolDefinitionData(
        new PartRequirement(PLATE)))), "constructsarmory", "material_armor_chestplate");
    public static final Item PICK_HEAD = item("tconstruct", "pick_head"), TOOL_HANDLE = item("tconstruct", "tool_handle"),
        TOOL_BINDING = item("tconstruct", "tool_binding"), LARGE_PLATE = item("tconstruct", "large_plate"),
        PART_BUILDER = item("tconstruct", "part_builder"), MOLTEN_IRON = item("tconstruct", "molten_iron_bucket"),
        MOLTEN_OBSIDIAN = item("tconstruct", "molten_obsidian_bucket"), MOLTEN_QUARTZ = item("tconstruct", "molten_quartz_bucket");
    private static final Item PLANKS = item("minecraft", "oak_planks"), FLINT = item("minecraft", "flint"),
        BONE = item("minecraft", "bone"), ROTTEN_FLESH = item("minecraft", "rotten_flesh"), IRON = item("minecraft", "iron_ingot"),
        CHAIN = item("minecraft", "chain"), COPPER = item("tconstruct", "copper_ingot"),
        COBALT = item("tconstruct", "cobalt_ingot"), MANYULLYN = item("tconstruct", "manyullyn_ingot");

    private static final String[][] STRINGS = {
        {"material.tconstruct.wood", "Wood"}, {"material.tconstruct.flint", "Flint"}, {"material.tconstruct.bone", "Bone"},
        {"material.tconstruct.zombie", "Zombie"}, {"material.tconstruct.iron", "Iron"}, {"material.tconstruct.chain", "Chain"}, {"material.tconstruct.copper", "Copper"},
        {"material.tconstruct.cobalt", "Cobalt"}, {"material.tconstruct.manyullyn", "Manyullyn"},
        {"material.tconstruct.iron.flavor", "Strong, sturdy and everywhere"},
        {"material.tconstruct.cobalt.flavor", "Light and fast, for mining in a hurry"},
        {"stat.tconstruct.head", "Head"}, {"stat.tconstruct.handle", "Handle"}, {"stat.tconstruct.extra", "Extra"},
        {"stat.tconstruct.skull", "Skull"}, {"stat.constructsarmory.plate", "Plate"}, {"stat.constructsarmory.mail", "Mail"},
        {"tool_stat.tconstruct.durability", "Durability: "}, {"tool_stat.tconstruct.mining_speed", "Mining Speed: "},
        {"tool_stat.tconstruct.attack_damage", "Attack Damage: "}, {"tool_stat.tconstruct.mining_level", "Mining Level: "},
        {"tool_stat.tconstruct.attack_speed", "Attack Speed: "}, {"tool_stat.tconstruct.armor", "Armor: "},
        {"tool_stat.tconstruct.extra.no_stats", "No stats"},
        {"tool_stat.constructsarmory.durability", "Durability: "}, {"tool_stat.constructsarmory.armor", "Armor: "},
        {"tool_stat.constructsarmory.toughness", "Toughness: "},
        {"tool_stat.constructsarmory.knockback_resistance", "Knockback Resistance: "},
        {"tool_stat.constructsarmory.movement_speed", "Movement Speed: "},
        {"tool_stat.constructsarmory.modifiers", "Modifier Slots: "},
    };
    private static final String[][] SECTIONS = {
        {"tier_one_materials", "Tier One Materials"}, {"tier_two_materials", "Tier Two Materials"},
        {"tier_three_materials", "Tier Three Materials"}, {"tier_four_materials", "Tier Four Materials"},
        {"tier_one_armor", "Tier One Armor"}, {"tier_two_armor", "Tier Two Armor"},
        {"tier_three_armor", "Tier Three Armor"}, {"tier_four_armor", "Tier Four Armor"},
        {"skull_materials", "Skulls"},
    };

    private DataSet() {}

    /** Registers the items, the tag, the materials and the strings, as the game does when data loads. */
    public static void load() {
        for (Item item : Arrays.asList(CHESTPLATE, PICK_HEAD, TOOL_HANDLE, TOOL_BINDING, LARGE_PLATE,
                PART_BUILDER, MOLTEN_IRON, MOLTEN_OBSIDIAN, MOLTEN_QUARTZ, PLANKS, FLINT, BONE, ROTTEN_FLESH, IRON, CHAIN, COPPER, COBALT, MANYULLYN)) {
            // Items go straight into the registry here, while in Forge mods add them while the
            // registry event for items is posted.
            ForgeRegistries.ITEMS.register(item);
        }
        // The game fills tags from data packs on each reload; here the tag is filled by hand, and
        // the clear keeps a second load from adding each tool twice.
        TinkerTags.Items.MULTIPART_TOOL.values.clear();
        for (Item tool : TOOLS) {
            ForgeRegistries.ITEMS.register(tool);
            TinkerTags.Items.MULTIPART_TOOL.values.add(tool);
        }
        material("wood", 1, true, 0x8F6A3E, PLANKS, tool(HEAD, 35, 2, 0, 2), tool(HANDLE, 0.9f, 1.0f), extra(25));
        material("flint", 1, false, 0x4A4A4A, FLINT, tool(HEAD, 85, 3.5f, 1, 3));
        material("bone", 1, true, 0xE8E5D2, BONE, tool(HEAD, 100, 2.5f, 1, 2.5f), tool(HANDLE, 1.0f, 1.05f), skull(100, 0));
        material("zombie", 1, false, 0x4B7A3A, ROTTEN_FLESH, skull(100, 0));
        material("iron", 2, false, 0xD8D8D8, IRON, tool(HEAD, 250, 6, 2, 2), tool(HANDLE, 1.1f, 1.0f), extra(75),
            new PlateMaterialStats(200, 5.7f, 0, 0, -0.05f), armor(MAIL, 150, 2));
        material("chain", 2, false, 0x707070, CHAIN, armor(MAIL, 120, 1));
        material("copper", 1, false, 0xE77C56, COPPER, new PlateMaterialStats(180, 4, 0, 0, 0));
        material("cobalt", 3, false, 0x2376DD, COBALT, tool(HEAD, 800, 6.5f, 3, 3.5f), tool(HANDLE, 0.9f, 1.3f), extra(375),
            new PlateMaterialStats(450, 6, 1, 0, 0.1f));
        material("manyullyn", 4, false, 0x9261CC, MANYULLYN, tool(HEAD, 1250, 6.5f, 4, 8), tool(HANDLE, 1.1f, 1.2f), extra(500),
            new PlateMaterialStats(600, 8, 3, 0.1f, 0), armor(MAIL, 400, 3));
        for (String[] string : STRINGS) {
            // Minecraft reads these strings from the language files of its resource packs; here
            // they are written into the table directly, so English is the only language there is.
            I18n.LANGUAGE.put(string[0], string[1]);
        }
    }

    /** The section titles, which a book keeps among its strings. */
    public static void addBookStrings() {
        for (BookData book : Arrays.asList(TinkerBook.MATERIALS_AND_YOU, TinkerBook.PUNY_SMELTING, TinkerBook.MIGHTY_SMELTING,
                TinkerBook.FANTASTIC_FOUNDRY, TinkerBook.TINKERS_GADGETRY, TinkerBook.ENCYCLOPEDIA)) {
            for (String[] section : SECTIONS) {
                book.strings.put(section[0], section[1]);
            }
        }
    }

    /** The modifiers that the loaded mods register under their own names. */
    public static void registerModifiers(ForgeRegistry<Modifier> registry) {
        if (ModList.get().isLoaded("tconstruct")) {
            registry.register(new FrosttouchModifier().setRegistryName(new ResourceLocation("tconstruct", "frosttouch")));
        }
        if (ModList.get().isLoaded("bettercompat")) {
            registry.register(new IcyModifier().setRegistryName(new ResourceLocation("bettercompat", "icy")));
            registry.register(new Modifier().setRegistryName(new ResourceLocation("bettercompat", "fiery")));
        }
        if (ModList.get().isLoaded("materialis")) {
            registry.register(new FreezingModifier().setRegistryName(new ResourceLocation("materialis", "freezing")));
        }
    }

    /** Loads the recipes: each load records its casting costs and composite recipes again. */
    public static RecipeManager recipes() {
        List<IRecipe> recipes = Arrays.asList(
            new MaterialCastingRecipe(new ResourceLocation("tconstruct", "casting/pick_head"), PICK_HEAD, 2),
            new MaterialCastingRecipe(new ResourceLocation("tconstruct", "casting/tool_handle"), TOOL_HANDLE, 1),
            new MaterialCastingRecipe(new ResourceLocation("tconstruct", "casting/tool_binding"), TOOL_BINDING, 1),
            new MaterialCastingRecipe(new ResourceLocation("tconstruct", "casting/large_plate"), LARGE_PLATE, 4),
            new MaterialFluidRecipe(new ResourceLocation("tconstruct", "casting/iron"), MOLTEN_IRON, null, id("iron")),
            new MaterialFluidRecipe(new ResourceLocation("tconstruct", "composite/manyullyn"), MOLTEN_QUARTZ, id("cobalt"), id("manyullyn")),
            new MaterialFluidRecipe(new ResourceLocation("tconstruct", "composite/iron"), MOLTEN_OBSIDIAN, id("chain"), id("iron")));
        // The game builds its recipe manager from data pack files on each reload, but here it is
        // made from this fixed list, and every call creates new recipe objects.
        return new RecipeManager(recipes);
    }

    private static MaterialId id(String name) {
        return new MaterialId("tconstruct", name);
    }

    private static void material(String name, int tier, boolean craftable, int color, Item repair, IMaterialStats... stats) {
        // Tinkers' Construct loads materials and their stats from data pack files; here they are
        // registered in code, with the stats given right beside each material.
        MaterialRegistry.getInstance().register(new Material(id(name), tier, craftable, color, repair), stats);
    }

    private static IMaterialStats tool(MaterialStatsId type, float... values) {
        String[] names = type == HEAD ? new String[] {"durability", "mining_speed", "mining_level", "attack_damage"}
            : new String[] {"durability", "attack_speed"};
        return new BaseMaterialStats(type, names, values);
    }

    private static IMaterialStats extra(float durability) {
        return new BaseMaterialStats(EXTRA, new String[] {"durability"}, durability);
    }

    private static IMaterialStats skull(float durability, float armor) {
        return new BaseMaterialStats(SKULL, new String[] {"durability", "armor"}, durability, armor);
    }

    private static IMaterialStats armor(MaterialStatsId type, float durability, float slots) {
        return new BaseMaterialStats(type, new String[] {"durability", "modifiers"}, durability, slots);
    }

    private static Item tool(String name, MaterialStatsId... parts) {
        PartRequirement[] requirements = new PartRequirement[parts.length];
        for (int i = 0; i < parts.length; i++) {
            requirements[i] = new PartRequirement(parts[i]);
        }
        return name(new ModifiableItem(new ToolDefinition(new ToolDefinitionData(requirements))), "tconstruct", name);
    }

    private static Item item(String namespace, String name) {
        return name(new Item(), namespace, name);
    }

    private static <T extends IForgeRegistryEntry<T>> T name(T entry, String namespace, String name) {
        return entry.setRegistryName(new ResourceLocation(namespace, name));
    }
}
