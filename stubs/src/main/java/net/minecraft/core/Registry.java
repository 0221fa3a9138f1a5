// Stand-in for Minecraft's Registry, which only types registry keys here.
package net.minecraft.core;

public interface Registry<T> {}
