/* Stand-in for TC's material section transformer (other mod): one loaded page per valid material, in registry order. */
package slimeknights.tconstruct.library.book.sectiontransformer.materials;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.book.transformer.SectionTransformer;
import slimeknights.tconstruct.library.book.content.ContentMaterial;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.IMaterial;

public abstract class AbstractMaterialSectionTransformer extends SectionTransformer {
    protected final boolean detailed;

    public AbstractMaterialSectionTransformer(String sectionName, boolean detailed) {
        super(sectionName);
        this.detailed = detailed;
    }

    protected abstract boolean isValidMaterial(IMaterial material);

    protected abstract ContentMaterial getPageContent(IMaterial material);

    @Override
    public void transform(BookData book, SectionData section) {
        for (IMaterial material : MaterialRegistry.getMaterials()) {
            if (isValidMaterial(material)) {
                PageData page = new PageData(true);
                page.name = material.getIdentifier().func_110623_a();
                page.type = "material";
                page.source = section.source;
                page.parent = section;
                page.content = getPageContent(material);
                page.load();
                section.pages.add(page);
            }
        }
    }
}
