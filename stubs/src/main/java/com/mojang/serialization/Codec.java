// Stand-in for DataFixerUpper's Codec: the INT constant only; saving is the game's part, not done here.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
}
