// Stand-in for Minecraft's Warden.
package net.minecraft;

public class class_7260 extends class_1309 {}
