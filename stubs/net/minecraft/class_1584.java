// Stand-in for Minecraft's Ravager.
package net.minecraft;

public class class_1584 extends class_1309 {}
