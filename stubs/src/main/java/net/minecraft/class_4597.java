// Stand-in for Minecraft's VertexConsumerProvider: a list of the block states drawn into it.
package net.minecraft;

import java.util.ArrayList;

public class class_4597 extends ArrayList<class_2680> {
}
