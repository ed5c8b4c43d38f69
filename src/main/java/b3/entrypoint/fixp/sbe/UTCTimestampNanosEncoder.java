/*
 * Writes an 8-byte little-endian timestamp into a MutableDirectBuffer at the offset set by wrap,
 * which must be called before time. Only the time field takes up bytes: the unit field has
 * encoding length 0 and its getter returns the constant 9 without reading the buffer, so the
 * encoded length is 8. The static methods report each field's offset, length and value range, and
 * toString and appendTo read the bytes back through a UTCTimestampNanosDecoder.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.MutableDirectBuffer;
import org.agrona.sbe.CompositeEncoderFlyweight;

@SuppressWarnings("all")
public final class UTCTimestampNanosEncoder implements CompositeEncoderFlyweight
{
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final int ENCODED_LENGTH = 8;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private int offset;
    private MutableDirectBuffer buffer;

    public UTCTimestampNanosEncoder wrap(
        final MutableDirectBuffer buffer,
        final int offset)
    {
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

    public static int timeEncodingOffset()
    {
        return 0;
    }


    public static int timeEncodingLength()
    {
        return 8;
    }

    /**
     * All 64 bits set marks null, so the maximum real value is one below it.
     */
    public static long timeNullValue()
    {
        return 0xffffffffffffffffL;
    }

    public static long timeMinValue()
    {
        return 0x0L;
    }

    public static long timeMaxValue()
    {
        return 0xfffffffffffffffeL;
    }

    public UTCTimestampNanosEncoder time(final long value)
    {
        // Any long is written as given, including the null marker.
        buffer.putLong(offset + 0, value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public static int unitEncodingOffset()
    {
        return 8;
    }


    public static int unitEncodingLength()
    {
        return 0;
    }

    public static short unitNullValue()
    {
        return (short)255;
    }

    public static short unitMinValue()
    {
        return (short)0;
    }

    public static short unitMaxValue()
    {
        return (short)254;
    }

    /**
     * Unit is fixed and never written, so this getter does not read the buffer.
     */
    public short unit()
    {
        return (short)9;
    }

    public String toString()
    {
        if (null == buffer)
        {
            return "";
        }

        return appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(final StringBuilder builder)
    {
        if (null == buffer)
        {
            return builder;
        }

        // Decodes from this encoder's offset; if wrap was never called, the builder is returned
        // unchanged.
        final UTCTimestampNanosDecoder decoder = new UTCTimestampNanosDecoder();
        decoder.wrap(buffer, offset);

        return decoder.appendTo(builder);
    }
}
