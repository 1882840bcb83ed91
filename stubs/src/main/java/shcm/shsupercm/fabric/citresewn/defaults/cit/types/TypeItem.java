// Stand-in for CIT Resewn's TypeItem: an item CIT, and the container that picks one for a stack's item.
package shcm.shsupercm.fabric.citresewn.defaults.cit.types;

import java.util.Map;

import net.minecraft.class_1792;

import shcm.shsupercm.fabric.citresewn.cit.CITContext;

public class TypeItem {

    public static class Container {

        private final Map<class_1792, TypeItem> cits;

        public Container(Map<class_1792, TypeItem> cits) {
            this.cits = cits;
        }

        public TypeItem getCIT(CITContext context, int seed) {
            return cits.get(context.stack.method_7909());
        }

        public TypeItem getRealTimeCIT(CITContext context) {
            return cits.get(context.stack.method_7909());
        }
    }
}
