// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    public class_2595(class_2338 pos) { super(pos); }
}
