// Stand-in for Copycats' MaterialItemStorage: a multi-state copycat's material item for each property.
package com.copycatsplus.copycats.foundation.copycat.multistate;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2680;

public class MaterialItemStorage {

    private Map<String, MaterialItem> storage;

    public MaterialItemStorage(Map<String, MaterialItem> storage) {
        this.storage = storage;
    }

    public MaterialItem getMaterialItem(String property) {
        return storage.get(property);
    }

    public record MaterialItem(class_2680 material, class_1799 consumedItem, boolean enableCT) {
    }
}
