/*
 * Cancels Botania's FabricClientXplatImpl.tessellateBlock before any of its code runs whenever the
 * level argument is null. With a non-null level, the method proceeds untouched.
 */
package com.peltabex.mixin.mods.botania;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.fabric.client.FabricClientXplatImpl;

@Mixin(value = FabricClientXplatImpl.class, remap = false)
public abstract class FabricClientXplatImpl_NullWorldTessellateMixin {

    @Inject(
            method = "tessellateBlock",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void peltabex$skipNullWorld(class_1937 level, class_2680 state, class_2338 pos, class_4587 ps, class_4597 buffers, int overlay, CallbackInfo ci) {
        // Because tessellateBlock returns void, cancel simply returns early, so nothing is
        // tessellated for that block. The other arguments are not checked.
        if (level == null) {
            ci.cancel();
        }
    }
}
