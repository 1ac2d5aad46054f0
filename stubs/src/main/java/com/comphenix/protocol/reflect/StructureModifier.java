// Stand-in for ProtocolLib: reads and writes the fields of one type in a packet, by index.
package com.comphenix.protocol.reflect;

public final class StructureModifier<T> {
    private final T[] fields;

    public StructureModifier(final T[] fields) {
        this.fields = fields;
    }

    public T read(final int index) {
        return fields[index];
    }

    public StructureModifier<T> write(final int index, final T value) {
        fields[index] = value;
        return this;
    }
}
