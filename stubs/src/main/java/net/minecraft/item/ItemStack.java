/* Stand-in for Minecraft's ItemStack (host): an item with its data (for tools, the materials they are built from). */
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    public final Object tag;

    public ItemStack(Item item) {
        this(item, null);
    }

    public ItemStack(Item item, Object tag) {
        this.item = item;
        this.tag = tag;
    }

    public boolean func_190926_b() {
        return item == null;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, tag);
    }

    public Item func_77973_b() {
        return item;
    }
}
