// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {

    private final class_1937 world;

    /**
     * The world is taken at construction here, unlike Minecraft, whose BlockEntity gets it later
     * through setWorld.
     */
    public class_2586(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_10997() {
        return world;
    }

    public boolean method_11002() {
        return world != null;
    }
}
