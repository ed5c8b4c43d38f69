/*
 * Reads the time of a timestamp composite in place, from a buffer and offset set by wrap. time
 * reads 8 bytes on every call, while unit is answered as a constant. appendTo formats both in
 * parentheses, the form the tests expect after "requestTimestamp=" in a message's printout.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.DirectBuffer;
import org.agrona.sbe.CompositeDecoderFlyweight;

/**
 * Reads the 8-byte time of a UTCTimestampNanos composite; unit is the constant 9 and is not stored.
 */
@SuppressWarnings("all")
public final class UTCTimestampNanosDecoder implements CompositeDecoderFlyweight
{
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final int ENCODED_LENGTH = 8;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private int offset;
    private DirectBuffer buffer;

    public UTCTimestampNanosDecoder wrap(final DirectBuffer buffer, final int offset)
    {
        if (buffer != this.buffer)
        {
            this.buffer = buffer;
        }
        // There is no bounds check. offset plus 8 must lie inside the buffer before time is
        // called.
        this.offset = offset;

        return this;
    }

    public DirectBuffer buffer()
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

    public long time()
    {
        // The 8 bytes are returned as stored, as a signed long, with no unsigned mask.
        return buffer.getLong(offset + 0, ByteOrder.LITTLE_ENDIAN);
    }

    public short unit()
    {
        // Nothing is read for unit. ENCODED_LENGTH covers the time field alone.
        return (short)9;
    }

    public String toString()
    {
        // An unwrapped decoder prints an empty string instead of failing on the null buffer.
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

        builder.append('(');
        builder.append("time=");
        builder.append(time());
        builder.append('|');
        builder.append("unit=");
        builder.append(unit());
        builder.append(')');

        return builder;
    }
}
