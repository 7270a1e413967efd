/*
 * Stand-in for TC's material page (other mod). Layout: the title; the display column 16 px apart
 * from 5 px above the title height, at the page's edge: the display stacks (the repair items),
 * the part builder when the material is craftable, the buckets of its casting fluids, one bucket
 * icon a composite recipe that makes it, then tools built from it up to nine icons in the
 * multipart tag's order (a part it has no stats for takes the first material that has them; a
 * tool with a part the page doesn't support, or with none of this material, is left out); one
 * stats column per supported stat type, two a row, each an underlined heading over the stat text
 * (lines joined by LINEBREAK, each with its description as tooltip, or the no-stats notice); the
 * quoted flavor text last.
 */
package slimeknights.tconstruct.library.book.content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.content.PageContent;
import slimeknights.mantle.client.book.data.element.TextComponentData;
import slimeknights.mantle.client.book.data.element.TextData;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.ItemElement;
import slimeknights.mantle.client.screen.book.element.TextComponentElement;
import slimeknights.mantle.client.screen.book.element.TextElement;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.book.elements.TinkerItemElement;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialFluidRecipe;
import slimeknights.tconstruct.library.tools.definition.PartRequirement;
import slimeknights.tconstruct.library.tools.helper.ToolBuildHandler;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ContentMaterial extends PageContent {
    public static final MaterialStatsId HEAD = new MaterialStatsId("tconstruct", "head");
    public static final MaterialStatsId HANDLE = new MaterialStatsId("tconstruct", "handle");
    public static final MaterialStatsId EXTRA = new MaterialStatsId("tconstruct", "extra");
    public static final MaterialStatsId SKULL = new MaterialStatsId("tconstruct", "skull");
    /** The stat types a page may show, in column order. */
    private static final List<MaterialStatsId> STAT_TYPES = Arrays.asList(HEAD, HANDLE, EXTRA, SKULL);

    private final IMaterial material;
    protected final boolean detailed;

    public ContentMaterial(IMaterial material, boolean detailed) {
        this.material = material;
        this.detailed = detailed;
    }

    public IMaterial getMaterial() {
        return material;
    }

    public ITextComponent getTitle() {
        MaterialId id = material.getIdentifier();
        return new TranslationTextComponent("material." + id.func_110624_b() + "." + id.func_110623_a());
    }

    protected boolean supportsStatType(MaterialStatsId type) {
        return type.equals(HEAD) || type.equals(HANDLE) || type.equals(EXTRA);
    }

    public List<ItemStack> getRepairStacks() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : ((Material) material).repairItems) {
            stacks.add(new ItemStack(item));
        }
        return stacks;
    }

    public List<ItemStack> getDisplayStacks() {
        return getRepairStacks();
    }

    protected void addPrimaryDisplayItems(List<ItemElement> displayItems, MaterialId materialId) {
        if (((Material) material).isCraftable()) {
            Item partBuilder = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tconstruct", "part_builder"));
            displayItems.add(new TinkerItemElement(new ItemStack(partBuilder)));
        }
        List<MaterialFluidRecipe> fluids = MaterialCastingLookup.getCastingFluids(materialId);
        if (!fluids.isEmpty()) {
            displayItems.add(new TinkerItemElement(0, 0, 1,
                fluids.stream().map(recipe -> new ItemStack(recipe.bucket)).collect(Collectors.toList())));
        }
        for (MaterialFluidRecipe composite : MaterialCastingLookup.getCompositeFluids(materialId)) {
            displayItems.add(new TinkerItemElement(new ItemStack(composite.bucket)));
        }
    }

    protected void addDisplayItems(ArrayList<BookElement> list, int x, MaterialId materialId) {
        List<ItemElement> displayItems = new ArrayList<>();
        displayItems.add(new TinkerItemElement(0, 0, 1, getDisplayStacks()));
        addPrimaryDisplayItems(displayItems, materialId);
        tools:
        for (Item item : TinkerTags.Items.MULTIPART_TOOL.func_230236_b_()) {
            if (displayItems.size() >= 9) {
                break;
            }
            List<IMaterial> materials = new ArrayList<>();
            boolean used = false;
            for (PartRequirement part : ((IModifiable) item).getToolDefinition().getData().getParts()) {
                if (!supportsStatType(part.getStatType())) {
                    continue tools;
                }
                boolean has = hasStats(material, part.getStatType());
                used |= has;
                materials.add(has ? material : MaterialRegistry.getMaterials().stream()
                    .filter(other -> hasStats(other, part.getStatType())).findFirst().orElse(null));
            }
            if (used) {
                displayItems.add(new TinkerItemElement(ToolBuildHandler.buildItemFromMaterials((IModifiable) item, materials)));
            }
        }
        int y = getTitleHeight() - 5;
        for (ItemElement element : displayItems) {
            element.x = x;
            element.y = y;
            y += 16;
            list.add(element);
        }
    }

    @Override
    public void build(BookData book, ArrayList<BookElement> list, boolean right) {
        addTitle(list, getTitle().getString(), true, material.getColor().func_240742_a_());
        addDisplayItems(list, right ? BookScreen.PAGE_WIDTH - 18 : 0, material.getIdentifier());
        int x = right ? 5 : 27;
        int y = getTitleHeight() + 5;
        int width = BookScreen.PAGE_WIDTH / 2 - 5;
        int column = 0;
        int rowHeight = 0;
        for (MaterialStatsId type : STAT_TYPES) {
            if (supportsStatType(type)) {
                rowHeight = Math.max(rowHeight, addStatsDisplay(x + column * width, y, width - column * 10, list, material, type));
                column = 1 - column;
                if (column == 0) {
                    y += rowHeight + 5;
                    rowHeight = 0;
                }
            }
        }
        y += rowHeight + 5;
        MaterialId id = material.getIdentifier();
        String key = "material." + id.func_110624_b() + "." + id.func_110623_a() + ".flavor";
        String flavor = I18n.func_135052_a(key);
        list.add(new TextElement(x, y, 2 * width - 10, 30, new TextData("\"" + (flavor.equals(key) ? "" : flavor) + "\"")));
    }

    private static boolean hasStats(IMaterial material, MaterialStatsId type) {
        return MaterialRegistry.getInstance().getMaterialStats(material.getIdentifier(), type).isPresent();
    }

    /** Adds one stats column; returns its height. */
    protected int addStatsDisplay(int x, int y, int width, ArrayList<BookElement> list, IMaterial material, MaterialStatsId type) {
        TextData heading = new TextData(I18n.func_135052_a("stat." + type.func_110624_b() + "." + type.func_110623_a()));
        heading.underlined = true;
        list.add(new TextElement(x, y, width, 10, heading));
        List<TextComponentData> lines = new ArrayList<>();
        Optional<IMaterialStats> stats = MaterialRegistry.getInstance().getMaterialStats(material.getIdentifier(), type);
        if (stats.isPresent()) {
            List<ITextComponent> info = stats.get().getLocalizedInfo();
            List<ITextComponent> descriptions = stats.get().getLocalizedDescriptions();
            for (int i = 0; i < info.size(); i++) {
                if (i > 0) {
                    lines.add(TextComponentData.LINEBREAK);
                }
                TextComponentData line = new TextComponentData(info.get(i));
                line.tooltips = new ITextComponent[] {descriptions.get(i)};
                lines.add(line);
            }
        } else {
            lines.add(new TextComponentData(new TranslationTextComponent("tool_stat.tconstruct.extra.no_stats")));
        }
        int height = (lines.size() + 1) / 2 * 9;
        list.add(new TextComponentElement(x, y + 12, width, height, lines.toArray(new TextComponentData[0])));
        return 12 + height;
    }
}
