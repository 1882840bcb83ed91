// Stand-in for AzureLib's AzIdentifiableItemStackAnimatorCache: item stacks' animators by their az_id.
package mod.azure.azurelib.rewrite.animation.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;

import net.minecraft.class_1799;

public class AzIdentifiableItemStackAnimatorCache {

    private static final AzIdentifiableItemStackAnimatorCache INSTANCE = new AzIdentifiableItemStackAnimatorCache();

    private final Map<UUID, AzItemAnimator> animators = new HashMap<>();

    public static AzIdentifiableItemStackAnimatorCache getInstance() {
        return INSTANCE;
    }

    public void add(class_1799 itemStack, AzItemAnimator animator) {
        animators.put(itemStack.method_7969().method_25926("az_id"), animator);
    }

    public AzItemAnimator getOrNull(UUID id) {
        return animators.get(id);
    }
}
