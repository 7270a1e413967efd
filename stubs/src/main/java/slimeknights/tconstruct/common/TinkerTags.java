/* Stand-in for TC's TinkerTags (other mod): the multipart-tool item tag. */
package slimeknights.tconstruct.common;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;

public final class TinkerTags {
    private TinkerTags() {}

    public static final class Items {
        public static final ITag<Item> MULTIPART_TOOL = new ITag<>();

        private Items() {}
    }
}
