/*
 * Hooks the start of AzIdentifiableItemStackAnimatorCache.add so that every stack passed in goes
 * through AzItemStackIdentity.ensure first, while the animator argument is left alone.
 */
package com.peltabex.mixin.mods.azurelib;

import com.peltabex.util.azurelib.AzItemStackIdentity;

import mod.azure.azurelib.rewrite.animation.cache.AzIdentifiableItemStackAnimatorCache;
import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AzIdentifiableItemStackAnimatorCache.class, remap = false)
public abstract class AzIdentifiableItemStackAnimatorCache_MissingAzIdMixin {

    /**
     * The callback is not cancellable, so add always continues after ensure. remap = false keeps
     * the name "add" from being looked up in Minecraft mappings.
     */
    @Inject(
            method = "add",
            at = @At("HEAD"),
            remap = false
    )
    private void peltabex$ensureAzId(class_1799 itemStack, AzItemAnimator animator, CallbackInfo ci) {
        // Make sure the stack carries an Azure id before it is stored in the cache.
        AzItemStackIdentity.ensure(itemStack);
    }
}
