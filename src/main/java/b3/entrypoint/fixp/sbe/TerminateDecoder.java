/*
 * Reads a Terminate body in place, at fixed offsets from the wrapped start. wrap records the
 * buffer and that offset, along with the block length and version the caller took from the
 * sender's header. It then sets limit to the end of that block. Getters read the buffer on every
 * call and keep no copies. appendTo renders all fields while holding limit at the block end.
 * toString does the same on a fresh decoder, so this one's offset and limit stay as they were.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.DirectBuffer;
import org.agrona.sbe.MessageDecoderFlyweight;

/**
 * Flyweight over a Terminate body in a caller-owned buffer; the field layout is described on
 * TerminateEncoder.
 */
@SuppressWarnings("all")
public final class TerminateDecoder implements MessageDecoderFlyweight
{
    public static final int BLOCK_LENGTH = 13;
    public static final int TEMPLATE_ID = 7;
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private DirectBuffer buffer;
    private int initialOffset;
    private int offset;
    private int limit;
    /**
     * These come from the caller and may differ from BLOCK_LENGTH and SCHEMA_VERSION. Here they
     * only move limit and change the printed labels, and every field offset stays fixed.
     */
    int actingBlockLength;
    int actingVersion;

    public int sbeBlockLength()
    {
        return BLOCK_LENGTH;
    }

    public int sbeTemplateId()
    {
        return TEMPLATE_ID;
    }

    public int sbeSchemaId()
    {
        return SCHEMA_ID;
    }

    public int sbeSchemaVersion()
    {
        return SCHEMA_VERSION;
    }

    public String sbeSemanticType()
    {
        return "";
    }

    public DirectBuffer buffer()
    {
        return buffer;
    }

    public int offset()
    {
        return offset;
    }

    public TerminateDecoder wrap(
        final DirectBuffer buffer, final int offset, final int actingBlockLength, final int actingVersion)
    {
        if (buffer != this.buffer)
        {
            this.buffer = buffer;
        }
        this.initialOffset = offset;
        this.offset = offset;
        this.actingBlockLength = actingBlockLength;
        this.actingVersion = actingVersion;
        // For example, wrapping at offset 8 with an acting length of 13 gives a limit of 21.
        // encodedLength then returns 13, the acting length, even when BLOCK_LENGTH would differ.
        limit(offset + actingBlockLength);

        return this;
    }

    public int encodedLength()
    {
        return limit - offset;
    }

    public int limit()
    {
        return limit;
    }

    public void limit(final int limit)
    {
        this.limit = limit;
    }

    public MessageType messageType()
    {
        // Nothing is read from the buffer here. Every Terminate reports the same constant.
        return MessageType.Terminate;
    }

    public long sessionID()
    {
        // The mask reads the 32 bits as unsigned. Bytes FE FF FF FF give the int -2, which becomes
        // 4294967294, the value the test round-trips.
        return buffer.getInt(offset + 0, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
    }

    public long sessionVerID()
    {
        // Bytes 4 to 11 are read as a signed long with no mask, ending just before the code byte
        // at 12, the last of the 13.
        return buffer.getLong(offset + 4, ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Throws IllegalArgumentException for a code byte that TerminationCode does not define.
     */
    public TerminationCode terminationCode()
    {
        // Masking keeps the byte in the range 0 to 255 before the lookup, so a stored 0xFF is
        // looked up as 255 rather than -1.
        return TerminationCode.get((short)(buffer.getByte(offset + 12) & 0xFF));
    }

    public String toString()
    {
        if (null == buffer)
        {
            return "";
        }

        // A separate decoder is wrapped at initialOffset, so rendering never moves this decoder's
        // offset or limit.
        final TerminateDecoder decoder = new TerminateDecoder();
        decoder.wrap(buffer, initialOffset, actingBlockLength, actingVersion);

        return decoder.appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(final StringBuilder builder)
    {
        if (null == buffer)
        {
            return builder;
        }

        final int originalLimit = limit();
        // The limit is moved to the end of the acting block for rendering and put back at the end
        // of the method, so the caller's position survives the call.
        limit(initialOffset + actingBlockLength);
        builder.append("[Terminate](sbeTemplateId=");
        builder.append(TEMPLATE_ID);
        builder.append("|sbeSchemaId=");
        builder.append(SCHEMA_ID);
        builder.append("|sbeSchemaVersion=");
        // When the acting value differs, it is printed before the schema value. Version 2 against
        // 0 prints "2/0", and the block length works the same way, as in "24/20".
        if (actingVersion != SCHEMA_VERSION)
        {
            builder.append(actingVersion);
            builder.append('/');
        }
        builder.append(SCHEMA_VERSION);
        builder.append("|sbeBlockLength=");
        if (actingBlockLength != BLOCK_LENGTH)
        {
            builder.append(actingBlockLength);
            builder.append('/');
        }
        builder.append(BLOCK_LENGTH);
        builder.append("):");
        builder.append("messageType=");
        builder.append(messageType());
        builder.append('|');
        builder.append("sessionID=");
        builder.append(sessionID());
        builder.append('|');
        builder.append("sessionVerID=");
        builder.append(sessionVerID());
        builder.append('|');
        builder.append("terminationCode=");
        builder.append(terminationCode());
        limit(originalLimit);

        return builder;
    }
}
