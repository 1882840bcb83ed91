// Stand-in for Minecraft's BlockEntityRenderDispatcher: a throw while rendering crashes the game.
package net.minecraft;

public class class_824 {

    public static void tryRender(class_2586 blockEntity, Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable t) {
            throw new IllegalStateException("Rendering Block Entity", t);
        }
    }
}
