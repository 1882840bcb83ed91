// Stand-in for Botania's FabricClientXplatImpl: draws a block state into the buffers.
package vazkii.botania.fabric.client;

import java.util.Objects;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class FabricClientXplatImpl {

    public void tessellateBlock(class_1937 level, class_2680 state, class_2338 pos, class_4587 ps, class_4597 buffers, int overlay) {
        // The game lights the block from the level.
        Objects.requireNonNull(level, "level");
        buffers.add(state);
    }
}
