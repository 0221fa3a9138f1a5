// Minecraft stand-in.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public FriendlyByteBuf writeVarLong(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) written.write((int) (value & 0x7F) | 0x80);
        written.write((int) value);
        return this;
    }
    public long readVarLong() {
        byte[] bytes = written.toByteArray();
        long value = 0;
        // Reads with no length limit, unlike the game, which throws past ten bytes for a VarLong
        // and five for a VarInt.
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[readIndex++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
    public FriendlyByteBuf writeVarInt(int value) { return writeVarLong(value & 0xFFFFFFFFL); }
    public int readVarInt() { return (int) readVarLong(); }
}
