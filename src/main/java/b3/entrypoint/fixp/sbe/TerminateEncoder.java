/*
 * Writes the fixed 13-byte body of a Terminate message into an Agrona MutableDirectBuffer in
 * little-endian order, holding only a buffer reference and offsets, not the field values. A caller
 * first calls wrap, or wrapAndApplyHeader to also write a MessageHeaderEncoder header; this sets
 * the buffer, the offsets and the limit. Then the setters sessionID, sessionVerID and
 * terminationCode write at the fixed body offsets 0, 4 and 12, so they may be called in any order.
 * The static methods report each field's id, offset, length, presence and range. toString and
 * appendTo read the written bytes back through a TerminateDecoder.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.MutableDirectBuffer;
import org.agrona.sbe.MessageEncoderFlyweight;

@SuppressWarnings("all")
public final class TerminateEncoder implements MessageEncoderFlyweight
{
    /**
     * The 13 bytes are sessionID (4, at 0), then sessionVerID (8, at 4), then terminationCode (1,
     * at 12): 4 + 8 + 1 = 13.
     */
    public static final int BLOCK_LENGTH = 13;
    public static final int TEMPLATE_ID = 7;
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private final TerminateEncoder parentMessage = this;
    private MutableDirectBuffer buffer;
    /**
     * wrap sets both initialOffset and offset to the same body start; appendTo decodes from
     * initialOffset.
     */
    private int initialOffset;
    private int offset;
    /**
     * End of the written region; wrap sets it to offset + 13, so encodedLength reads 13 right
     * after wrapping.
     */
    private int limit;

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

    public MutableDirectBuffer buffer()
    {
        return buffer;
    }

    public int initialOffset()
    {
        return initialOffset;
    }

    public int offset()
    {
        return offset;
    }

    public TerminateEncoder wrap(final MutableDirectBuffer buffer, final int offset)
    {
        // The buffer is replaced only when a different instance is passed, which gives the same
        // result as always assigning it.
        if (buffer != this.buffer)
        {
            this.buffer = buffer;
        }
        this.initialOffset = offset;
        this.offset = offset;
        limit(offset + BLOCK_LENGTH);

        return this;
    }

    public TerminateEncoder wrapAndApplyHeader(
        final MutableDirectBuffer buffer, final int offset, final MessageHeaderEncoder headerEncoder)
    {
        // The header goes at the given offset and the body starts just after it, so total bytes
        // written are the header length plus BLOCK_LENGTH.
        headerEncoder
            .wrap(buffer, offset)
            .blockLength(BLOCK_LENGTH)
            .templateId(TEMPLATE_ID)
            .schemaId(SCHEMA_ID)
            .version(SCHEMA_VERSION);

        // the message header occupies 8 bytes
        return wrap(buffer, offset + MessageHeaderEncoder.ENCODED_LENGTH);
    }

    /**
     * Counts only body bytes, because offset already points past any header written by
     * wrapAndApplyHeader.
     */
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

    /**
     * messageType is a constant field, so this class has no setter for it and writes no byte for
     * it.
     */
    public static int messageTypeId()
    {
        return 35;
    }

    public static int messageTypeSinceVersion()
    {
        return 0;
    }

    public static int messageTypeEncodingOffset()
    {
        return 0;
    }

    public static int messageTypeEncodingLength()
    {
        return 1;
    }

    public static String messageTypeMetaAttribute(final MetaAttribute metaAttribute)
    {
        if (MetaAttribute.PRESENCE == metaAttribute)
        {
            return "constant";
        }

        return "";
    }

    public static int sessionIDId()
    {
        return 35518;
    }

    public static int sessionIDSinceVersion()
    {
        return 0;
    }

    public static int sessionIDEncodingOffset()
    {
        return 0;
    }

    public static int sessionIDEncodingLength()
    {
        return 4;
    }

    public static String sessionIDMetaAttribute(final MetaAttribute metaAttribute)
    {
        if (MetaAttribute.PRESENCE == metaAttribute)
        {
            return "required";
        }

        return "";
    }

    /**
     * 4294967295 is all 32 bits set and is reserved as the null marker, which is why the maximum
     * stops one below it.
     */
    public static long sessionIDNullValue()
    {
        return 4294967295L;
    }

    public static long sessionIDMinValue()
    {
        return 0L;
    }

    public static long sessionIDMaxValue()
    {
        return 4294967294L;
    }

    public TerminateEncoder sessionID(final long value)
    {
        // The cast keeps the low 32 bits, so values up to 4294967295 fit as unsigned, e.g.
        // 4294967294 is stored as bytes FE FF FF FF.
        buffer.putInt(offset + 0, (int)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }


    public static int sessionVerIDId()
    {
        return 35519;
    }

    public static int sessionVerIDSinceVersion()
    {
        return 0;
    }

    public static int sessionVerIDEncodingOffset()
    {
        return 4;
    }

    public static int sessionVerIDEncodingLength()
    {
        return 8;
    }

    public static String sessionVerIDMetaAttribute(final MetaAttribute metaAttribute)
    {
        if (MetaAttribute.PRESENCE == metaAttribute)
        {
            return "required";
        }

        return "";
    }

    /**
     * All 64 bits set (-1 as a signed long) marks null, so the largest real value is
     * 0xfffffffffffffffe.
     */
    public static long sessionVerIDNullValue()
    {
        return 0xffffffffffffffffL;
    }

    public static long sessionVerIDMinValue()
    {
        return 0x0L;
    }

    public static long sessionVerIDMaxValue()
    {
        return 0xfffffffffffffffeL;
    }

    public TerminateEncoder sessionVerID(final long value)
    {
        // Starts at byte 4, straight after the 4-byte sessionID.
        buffer.putLong(offset + 4, value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }


    public static int terminationCodeId()
    {
        return 35533;
    }

    public static int terminationCodeSinceVersion()
    {
        return 0;
    }

    public static int terminationCodeEncodingOffset()
    {
        return 12;
    }

    public static int terminationCodeEncodingLength()
    {
        return 1;
    }

    public static String terminationCodeMetaAttribute(final MetaAttribute metaAttribute)
    {
        if (MetaAttribute.PRESENCE == metaAttribute)
        {
            return "required";
        }

        return "";
    }

    public TerminateEncoder terminationCode(final TerminationCode value)
    {
        // The enum's short code is narrowed to one byte; every listed code (0 to 3 and 255) fits,
        // and NULL_VAL is stored as 0xFF.
        buffer.putByte(offset + 12, (byte)value.value());
        return this;
    }


    public String toString()
    {
        // Before any wrap there is nothing to decode, so an empty string is returned.
        if (null == buffer)
        {
            return "";
        }

        return appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(final StringBuilder sb)
    {
        if (null == buffer)
        {
            return sb;
        }

        // A new decoder is made on each call and reads the block from initialOffset using this
        // schema's block length and version.
        final TerminateDecoder decoder = new TerminateDecoder();
        decoder.wrap(buffer, initialOffset, BLOCK_LENGTH, SCHEMA_VERSION);

        return decoder.appendTo(sb);
    }
}
