// Stand-in for Minecraft's EnderDragon.
package net.minecraft;

public class class_1510 extends class_1309 {}
