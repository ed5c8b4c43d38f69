/*
 * Builds the header as a flyweight that keeps only a buffer reference and a start offset. It
 * copies nothing and writes nothing until a setter runs. wrap must come before any setter. Each
 * setter writes in place at a fixed distance from that offset and returns this, so the four fields
 * can be chained in any order.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.MutableDirectBuffer;
import org.agrona.sbe.CompositeEncoderFlyweight;

/**
 * Writes the 8-byte header in front of every message body: blockLength, templateId, schemaId and
 * version, each an unsigned 16-bit little-endian value, at offsets 0, 2, 4 and 6.
 */
@SuppressWarnings("all")
public final class MessageHeaderEncoder implements CompositeEncoderFlyweight
{
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final int ENCODED_LENGTH = 8;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private int offset;
    private MutableDirectBuffer buffer;

    public MessageHeaderEncoder wrap(final MutableDirectBuffer buffer, final int offset)
    {
        // Only the buffer reference is swapped, and no bytes are checked or cleared. Re-wrapping
        // the same encoder at a new offset costs two field stores.
        if (buffer != this.buffer)
        {
            this.buffer = buffer;
        }
        this.offset = offset;

        return this;
    }

    public MutableDirectBuffer buffer()
    {
        return buffer;
    }

    public int offset()
    {
        return offset;
    }

    public int encodedLength()
    {
        // This is a constant, not a count of bytes written. It stays 8 even if no setter has run.
        return ENCODED_LENGTH;
    }

    public int sbeSchemaId()
    {
        return SCHEMA_ID;
    }

    public int sbeSchemaVersion()
    {
        return SCHEMA_VERSION;
    }

    public MessageHeaderEncoder blockLength(final int value)
    {
        // The int is cut to its low 16 bits. For example, 20 is stored as bytes 14 00, 65535 as FF
        // FF, and 65536 wraps to 00 00, with no error.
        buffer.putShort(offset + 0, (short)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public MessageHeaderEncoder templateId(final int value)
    {
        buffer.putShort(offset + 2, (short)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public MessageHeaderEncoder schemaId(final int value)
    {
        buffer.putShort(offset + 4, (short)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public MessageHeaderEncoder version(final int value)
    {
        buffer.putShort(offset + 6, (short)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }
}
