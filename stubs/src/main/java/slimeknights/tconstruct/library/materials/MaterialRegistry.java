/* Stand-in for TC's MaterialRegistry (other mod): the materials, in registration order, and their stats. */
package slimeknights.tconstruct.library.materials;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public final class MaterialRegistry {
    private static final MaterialRegistry INSTANCE = new MaterialRegistry();

    private final Map<MaterialId, IMaterial> materials = new LinkedHashMap<>();
    private final Map<MaterialId, Map<MaterialStatsId, IMaterialStats>> stats = new LinkedHashMap<>();

    public static MaterialRegistry getInstance() {
        return INSTANCE;
    }

    public static IMaterial getMaterial(MaterialId id) {
        return INSTANCE.materials.get(id);
    }

    public static Collection<IMaterial> getMaterials() {
        return INSTANCE.materials.values();
    }

    /** Adds or replaces a material with its stats, as material data loads. */
    public void register(IMaterial material, IMaterialStats... materialStats) {
        materials.put(material.getIdentifier(), material);
        Map<MaterialStatsId, IMaterialStats> byType = new LinkedHashMap<>();
        for (IMaterialStats each : materialStats) {
            byType.put(each.getIdentifier(), each);
        }
        stats.put(material.getIdentifier(), byType);
    }

    public Collection<IMaterialStats> getAllStats(MaterialId id) {
        return stats.get(id).values();
    }

    @SuppressWarnings("unchecked")
    public <T extends IMaterialStats> Optional<T> getMaterialStats(MaterialId id, MaterialStatsId type) {
        return Optional.ofNullable((T) stats.get(id).get(type));
    }
}
