// Stand-in for Botania's FloatingFlowerBlockEntityRenderer: draws the island under a floating flower.
package vazkii.botania.client.render.block_entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import vazkii.botania.fabric.client.FabricClientXplatImpl;

public class FloatingFlowerBlockEntityRenderer {

    public static void renderFloatingIsland(class_2586 tile, float t, class_4587 ms, class_4597 buffers, int overlay) {
        // Draws a blank state at a new position, whereas Botania draws the flower's island block
        // at the tile's position.
        new FabricClientXplatImpl().tessellateBlock(tile.method_10997(), new class_2680(), new class_2338(), ms, buffers, overlay);
    }
}
