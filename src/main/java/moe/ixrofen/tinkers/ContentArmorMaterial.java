/*
 * Replaces the armor-material book page's layout and stat text with plate and mail columns, and
 * shows a sample chestplate built from the material. build places the title, the display items and
 * two stat columns side by side, then runs StatFit over the whole page. addStatsDisplay lets the
 * parent write each column. After the plate column it rewrites that column's last text element in
 * place, using the registry's plate stats. Only plate and mail stat types are accepted, so the
 * parent never lays out any other kind.
 */
package moe.ixrofen.tinkers;

import com.illusivesoulworks.constructsarmory.api.ArmorMaterialStatsIdentifiers;
import com.illusivesoulworks.constructsarmory.api.ArmorStatsCalculator;
import com.illusivesoulworks.constructsarmory.common.stat.impl.PlateMaterialStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.element.TextComponentData;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.TextComponentElement;
import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.helper.ToolBuildHandler;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.stat.ToolStats;
import slimeknights.tconstruct.tools.item.ArmorSlotType;

public class ContentArmorMaterial extends ContentMaterial {

  public static final String ID = "armormaterial";

  /**
   * Both formats keep at most two decimals and drop trailing zeros, e.g. 2.5 gives "2.5" and 3.0
   * gives "3".
   */
  private static final DecimalFormat ARMOR_FORMAT = new DecimalFormat("0.##");
  private static final DecimalFormat SPEED_FORMAT = new DecimalFormat("0.##");

  public ContentArmorMaterial(IMaterial material, boolean detailed) {
    super(material, detailed);
  }

  @Override
  protected boolean supportsStatType(MaterialStatsId type) {
    // Any other stat type is refused, so the parent skips its column and its tools.
    return type.equals(ArmorMaterialStatsIdentifiers.PLATE)
        || type.equals(ArmorMaterialStatsIdentifiers.MAIL);
  }

  @Override
  public List<ItemStack> getDisplayStacks() {
    // The chestplate is looked up by its registry id. The fallback to the parent's stacks covers
    // an item that is absent or not an IModifiable, and a built stack that fails the check below.
    Item item = ForgeRegistries.ITEMS.getValue(
        new ResourceLocation("constructsarmory", "material_armor_chestplate"));
    if (item instanceof IModifiable) {
      // Builds the chestplate with this material as its only part, so the page icon shows that
      // material.
      ItemStack sample = ToolBuildHandler
          .buildItemFromMaterials((IModifiable) item, Collections.singletonList(getMaterial()));
      if (!sample.func_190926_b()) {
        return Collections.singletonList(sample);
      }
    }
    return super.getDisplayStacks();
  }

  @Override
  public void build(BookData book, ArrayList<BookElement> list, boolean right) {
    IMaterial material = this.getMaterial();
    this.addTitle(list, this.getTitle().getString(), true, material.getColor().func_240742_a_());
    // Right-hand pages put the item column at the far edge, 18 px from the page width; left pages
    // put it at x 0.
    this.addDisplayItems(list, right ? BookScreen.PAGE_WIDTH - 18 : 0, material.getIdentifier());
    // Left pages shift the stats 22 px right to clear the item column, and every page adds 5 more.
    // A left page starts at x 27, a right page at x 5.
    int x = (right ? 0 : 22) + 5;
    int y = this.getTitleHeight() + 5;
    int colWidth = BookScreen.PAGE_WIDTH / 2 - 5;
    this.addStatsDisplay(x, y, colWidth, list, material, ArmorMaterialStatsIdentifiers.PLATE);
    // The mail column starts one column width to the right of the plate column and is 10 px
    // narrower, and no wider than the rest of the page, so it stays inside the page.
    this.addStatsDisplay(x + colWidth, y,
        Math.min(colWidth - 10, BookScreen.PAGE_WIDTH - x - colWidth), list, material,
        ArmorMaterialStatsIdentifiers.MAIL);
    // StatFit runs last so it sees every element the page has added.
    StatFit.fit(list);
  }

  @Override
  protected int addStatsDisplay(int x, int y, int width, ArrayList<BookElement> list,
      IMaterial material, MaterialStatsId type) {
    // The list size is recorded first, so a plate call that added nothing can be told apart and
    // leaves the list untouched.
    int before = list.size();
    int result = super.addStatsDisplay(x, y, width, list, material, type);
    if (!type.equals(ArmorMaterialStatsIdentifiers.PLATE) || list.size() <= before) {
      return result;
    }
    // Assumes the parent's newest element is the plate stats text. The rewrite method checks the
    // element's type and line count before touching it.
    BookElement last = list.get(list.size() - 1);
    this.repreciseArmorLine(last, material);
    return result;
  }

  /**
   * Rewrites the armor line (index 2) with per-slot armor values and the movement speed line
   * (index 8) as a signed percentage.
   */
  private void repreciseArmorLine(BookElement element, IMaterial material) {
    if (!(element instanceof TextComponentElement)) {
      return;
    }
    TextComponentData[] data = ((TextComponentElement) element).text;
    if (data.length <= 8) {
      return;
    }
    Optional<IMaterialStats> statsOpt = MaterialRegistry.getInstance()
        .getMaterialStats(material.getIdentifier(), ArmorMaterialStatsIdentifiers.PLATE);
    if (!statsOpt.isPresent()) {
      return;
    }
    IMaterialStats stats = statsOpt.get();
    if (!(stats instanceof PlateMaterialStats)) {
      return;
    }
    PlateMaterialStats plateStats = (PlateMaterialStats) stats;
    // The per-slot math uses the armor value with its fraction, so 5.7 stays 5.7.
    float armor = plateStats.getArmor();
    // Per-slot values are joined in helmet, chestplate, leggings, boots order, separated by "/".
    String armorString = ARMOR_FORMAT.format(
            ArmorStatsCalculator.getArmorStat(armor, ArmorSlotType.HELMET))
        + "/" + ARMOR_FORMAT.format(
            ArmorStatsCalculator.getArmorStat(armor, ArmorSlotType.CHESTPLATE))
        + "/" + ARMOR_FORMAT.format(
            ArmorStatsCalculator.getArmorStat(armor, ArmorSlotType.LEGGINGS))
        + "/" + ARMOR_FORMAT.format(
            ArmorStatsCalculator.getArmorStat(armor, ArmorSlotType.BOOTS));
    Style style =
        Style.field_240709_b_.func_240718_a_(ToolStats.ARMOR_TOUGHNESS.getColor());
    data[2].text = new TranslationTextComponent("tool_stat.constructsarmory.armor")
        .func_230529_a_(new StringTextComponent(armorString).func_230530_a_(style));
    // A plus sign is added for zero or above, and DecimalFormat supplies the minus sign. 0.1 shows
    // as "+10%", -0.05 as "-5%" and 0 as "+0%".
    String movement = (plateStats.getMovementSpeed() < 0 ? "" : "+")
        + SPEED_FORMAT.format(plateStats.getMovementSpeed() * 100.0) + "%";
    IFormattableTextComponent movementComp = new StringTextComponent(movement)
        .func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.AQUA));
    data[8].text = new TranslationTextComponent("tool_stat.constructsarmory.movement_speed")
        .func_230529_a_(movementComp);
  }

}
