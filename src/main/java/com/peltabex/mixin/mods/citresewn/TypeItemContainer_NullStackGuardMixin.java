/*
 * Adds guards at the head of two lookups in the CIT Resewn defaults mod's TypeItem.Container. Each
 * makes the lookup return null at once when the CITContext or its stack field is null, and
 * otherwise lets the original run unchanged.
 */
package com.peltabex.mixin.mods.citresewn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import shcm.shsupercm.fabric.citresewn.cit.CITContext;
import shcm.shsupercm.fabric.citresewn.defaults.cit.types.TypeItem;

/**
 * Guards:
 * TypeItem.Container.getCIT(CITContext, int) and getRealTimeCIT(CITContext)
 * return null when the context or its stack is null.
 */
@Mixin(value = TypeItem.Container.class, remap = false, priority = 1500)
public abstract class TypeItemContainer_NullStackGuardMixin {

    /**
     * cancellable = true is what lets setReturnValue below end getCIT early. The seed argument is
     * not inspected.
     */
    @Inject(
            method = "getCIT",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void peltabex$skipNullStack(CITContext context, int seed, CallbackInfoReturnable<?> cir) {
        // Setting a return value cancels the original, so when context is null its stack field is
        // never read.
        if (context == null || context.stack == null) {
            cir.setReturnValue(null);
        }
    }
    @Inject(
            method = "getRealTimeCIT",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void peltabex$skipNullStackRealtime(CITContext context, CallbackInfoReturnable<?> cir) {
        // Same rule as getCIT, for the variant that takes no seed: both a null context and a null
        // stack yield null.
        if (context == null || context.stack == null) {
            cir.setReturnValue(null);
        }
    }
}
