// Stand-in for CIT Resewn's CITContext: what a CIT is picked for.
package shcm.shsupercm.fabric.citresewn.cit;

import net.minecraft.class_1799;

public class CITContext {

    public final class_1799 stack;

    public CITContext(class_1799 stack) {
        this.stack = stack;
    }
}
