// Stand-in for Minecraft's WitherBoss.
package net.minecraft;

public class class_1528 extends class_1309 {}
