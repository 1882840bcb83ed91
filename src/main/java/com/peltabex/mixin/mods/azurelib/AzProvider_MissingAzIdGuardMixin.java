/*
 * At the start of AzProvider.provideAnimator, hands the animatable to AzItemStackIdentity.ensure
 * when it is a class_1799, then lets the original method run.
 */
package com.peltabex.mixin.mods.azurelib;

import com.peltabex.util.azurelib.AzItemStackIdentity;

import mod.azure.azurelib.rewrite.render.AzProvider;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AzProvider.class, remap = false)
public abstract class AzProvider_MissingAzIdGuardMixin {

    @Inject(
            method = "provideAnimator",
            at = @At("HEAD"),
            remap = false
    )
    private void peltabex$ensureItemAzId(Object animatable, CallbackInfoReturnable<?> cir) {
        // The parameter is typed Object, so this pattern match skips any other animatable,
        // including null, without calling ensure.
        if (animatable instanceof class_1799 stack) {
            AzItemStackIdentity.ensure(stack);
        }
    }
}
