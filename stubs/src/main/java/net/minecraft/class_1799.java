// Stand-in for Minecraft's ItemStack, with the method that AzureLib adds to it.
package net.minecraft;

import mod.azure.azurelib.rewrite.animation.cache.AzIdentifiableItemStackAnimatorCache;
import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;

public class class_1799 {

    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    /**
     * AzureLib's addition: the stack's animator, looked up by its az_id.
     */
    public AzItemAnimator getAnimatorOrNull() {
        return AzIdentifiableItemStackAnimatorCache.getInstance().getOrNull(method_7969().method_25926("az_id"));
    }
}
