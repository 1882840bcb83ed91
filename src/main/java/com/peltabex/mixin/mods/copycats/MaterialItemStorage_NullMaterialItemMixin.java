/*
 * After MaterialItemStorage.getMaterialItem returns, replaces a null result so that callers always
 * get a non-null MaterialItem. It first tries any stored entry and then falls back to a newly
 * built default.
 */
package com.peltabex.mixin.mods.copycats;

import com.copycatsplus.copycats.foundation.copycat.multistate.MaterialItemStorage;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2246;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MaterialItemStorage.class, remap = false)
public abstract class MaterialItemStorage_NullMaterialItemMixin {

    /**
     * Shadows the storage map in the target class so the fallback below can read its entries.
     */
    @Shadow(remap = false)
    private Map<String, MaterialItemStorage.MaterialItem> storage;

    @Inject(
            method = "getMaterialItem",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private void peltabex$fallbackMissingMaterialItem(String property, CallbackInfoReturnable<MaterialItemStorage.MaterialItem> cir) {
        // Non-null results from the original lookup pass through unchanged.
        if (cir.getReturnValue() != null) {
            return;
        }

        if (storage != null) {
            // Takes the first non-null value in storage.values() iteration order, regardless of
            // its key. For example, a lookup for a missing property returns the material stored
            // under some other property.
            for (MaterialItemStorage.MaterialItem item : storage.values()) {
                if (item != null) {
                    cir.setReturnValue(item);
                    return;
                }
            }
        }

        // Reached when storage is null, empty or holds only nulls. The new item is built from
        // class_2246.field_10124's method_9564 result, class_1799.field_8037 and true, and it is
        // returned to the caller without being stored in the map.
        cir.setReturnValue(new MaterialItemStorage.MaterialItem(class_2246.field_10124.method_9564(), class_1799.field_8037, true));
    }
}
