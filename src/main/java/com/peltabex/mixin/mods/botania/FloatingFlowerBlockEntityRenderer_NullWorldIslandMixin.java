/*
 * Skips Botania's static renderFloatingIsland entirely when the tile is null or its method_10997
 * returns null. Otherwise rendering proceeds as normal.
 */
package com.peltabex.mixin.mods.botania;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.client.render.block_entity.FloatingFlowerBlockEntityRenderer;

@Mixin(value = FloatingFlowerBlockEntityRenderer.class, remap = false)
public abstract class FloatingFlowerBlockEntityRenderer_NullWorldIslandMixin {

    @Inject(
            method = "renderFloatingIsland",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void peltabex$skipNullWorld(class_2586 tile, float t, class_4587 ms, class_4597 buffers, int overlay, CallbackInfo ci) {
        // The null check on tile comes first, so the || short-circuit keeps method_10997 from ever
        // being called on a null tile.
        if (tile == null || tile.method_10997() == null) {
            ci.cancel();
        }
    }
}
