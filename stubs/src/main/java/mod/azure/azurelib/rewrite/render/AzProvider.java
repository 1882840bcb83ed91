// Stand-in for AzureLib's AzProvider: gives item stacks their cached animators.
package mod.azure.azurelib.rewrite.render;

import mod.azure.azurelib.rewrite.animation.cache.AzIdentifiableItemStackAnimatorCache;
import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;

import net.minecraft.class_1799;

public class AzProvider<T> {

    public AzItemAnimator provideAnimator(T animatable) {
        if (!(animatable instanceof class_1799 stack)) {
            return null;
        }
        AzIdentifiableItemStackAnimatorCache cache = AzIdentifiableItemStackAnimatorCache.getInstance();
        AzItemAnimator animator = cache.getOrNull(stack.method_7969().method_25926("az_id"));
        if (animator == null) {
            animator = new AzItemAnimator();
            cache.add(stack, animator);
        }
        return animator;
    }
}
