/*
 * Writes the same 20-byte little-endian Retransmission body in place into an Agrona
 * MutableDirectBuffer. A caller either uses wrapAndApplyHeader, which writes the message header
 * and places the body right after it, or uses wrap when the header is written elsewhere. The
 * chainable setters then write sessionID, nextSeqNo and count at fixed offsets, and
 * requestTimestamp() returns a nested encoder for bytes 4–11. Setters may run in any order and
 * nothing records which fields were written. appendTo renders the written bytes by wrapping a
 * RetransmissionDecoder over them.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.MutableDirectBuffer;
import org.agrona.sbe.MessageEncoderFlyweight;

@SuppressWarnings("all")
public final class RetransmissionEncoder
implements MessageEncoderFlyweight {
    /**
     * Same layout size as RetransmissionDecoder.BLOCK_LENGTH; the decoder reads the very offsets
     * these setters write.
     */
    public static final int BLOCK_LENGTH = 20;
    public static final int TEMPLATE_ID = 13;
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    private final RetransmissionEncoder parentMessage = this;
    private MutableDirectBuffer buffer;
    private int initialOffset;
    private int offset;
    private int limit;

    @Override
    public int sbeBlockLength() {
        return BLOCK_LENGTH;
    }

    @Override
    public int sbeTemplateId() {
        return TEMPLATE_ID;
    }

    @Override
    public int sbeSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public int sbeSchemaVersion() {
        return SCHEMA_VERSION;
    }

    @Override
    public String sbeSemanticType() {
        return "";
    }

    @Override
    public MutableDirectBuffer buffer() {
        return this.buffer;
    }

    public int initialOffset() {
        return this.initialOffset;
    }

    @Override
    public int offset() {
        return this.offset;
    }

    @Override
    public RetransmissionEncoder wrap(MutableDirectBuffer buffer, int offset) {
        if (buffer != this.buffer) {
            this.buffer = buffer;
        }
        this.initialOffset = offset;
        this.offset = offset;
        this.limit(offset + BLOCK_LENGTH);
        return this;
    }

    /**
     * The header goes at offset and the body straight after it at offset +
     * MessageHeaderEncoder.ENCODED_LENGTH. The header's block length, template id, schema id and
     * version come from this class's constants, so a reader of the header gets the values it needs
     * to wrap RetransmissionDecoder.
     */
    public RetransmissionEncoder wrapAndApplyHeader(MutableDirectBuffer buffer, int offset, MessageHeaderEncoder headerEncoder) {
        headerEncoder.wrap(buffer, offset).blockLength(BLOCK_LENGTH).templateId(TEMPLATE_ID).schemaId(SCHEMA_ID).version(SCHEMA_VERSION);
        return this.wrap(buffer, offset + MessageHeaderEncoder.ENCODED_LENGTH);
    }

    @Override
    public int encodedLength() {
        return this.limit - this.offset;
    }

    public int limit() {
        return this.limit;
    }

    public void limit(int limit) {
        this.limit = limit;
    }

    public static int messageTypeId() {
        return 35;
    }

    public static int messageTypeSinceVersion() {
        return 0;
    }

    public static int messageTypeEncodingOffset() {
        return 0;
    }

    public static int messageTypeEncodingLength() {
        return 1;
    }

    public static String messageTypeMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "constant";
        }
        return "";
    }

    public static int sessionIDId() {
        return 35518;
    }

    public static int sessionIDSinceVersion() {
        return 0;
    }

    public static int sessionIDEncodingOffset() {
        return 0;
    }

    public static int sessionIDEncodingLength() {
        return 4;
    }

    public static String sessionIDMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "required";
        }
        return "";
    }

    public static long sessionIDNullValue() {
        return 0xFFFFFFFFL;
    }

    public static long sessionIDMinValue() {
        return 0L;
    }

    public static long sessionIDMaxValue() {
        return 0xFFFFFFFEL;
    }

    /**
     * The cast keeps only the low 32 bits: 4294967294 becomes int -2, written as FE FF FF FF,
     * which RetransmissionDecoder.sessionID() reads back as 4294967294; larger or negative longs
     * are truncated, not rejected.
     */
    public RetransmissionEncoder sessionID(long value) {
        this.buffer.putInt(this.offset + 0, (int)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public static int requestTimestampId() {
        return 35521;
    }

    public static int requestTimestampSinceVersion() {
        return 0;
    }

    public static int requestTimestampEncodingOffset() {
        return 4;
    }

    public static int requestTimestampEncodingLength() {
        return 8;
    }

    public static String requestTimestampMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "required";
        }
        return "";
    }

    /**
     * One reusable nested encoder for the timestamp, so writing it allocates nothing.
     */
    private final UTCTimestampNanosEncoder requestTimestamp = new UTCTimestampNanosEncoder();

    public UTCTimestampNanosEncoder requestTimestamp() {
        // Rewrapped at offset + 4 on every call so it follows a later wrap of this encoder; a
        // reference kept from before still writes to the old position.
        this.requestTimestamp.wrap(this.buffer, this.offset + 4);
        return this.requestTimestamp;
    }

    public static int nextSeqNoId() {
        return 35526;
    }

    public static int nextSeqNoSinceVersion() {
        return 0;
    }

    public static int nextSeqNoEncodingOffset() {
        return 12;
    }

    public static int nextSeqNoEncodingLength() {
        return 4;
    }

    public static String nextSeqNoMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "required";
        }
        return "";
    }

    public static long nextSeqNoNullValue() {
        return 0xFFFFFFFFL;
    }

    public static long nextSeqNoMinValue() {
        return 0L;
    }

    public static long nextSeqNoMaxValue() {
        return 0xFFFFFFFEL;
    }

    public RetransmissionEncoder nextSeqNo(long value) {
        // Same 32-bit truncation as sessionID, written to bytes 12–15.
        this.buffer.putInt(this.offset + 12, (int)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public static int countId() {
        return 35530;
    }

    public static int countSinceVersion() {
        return 0;
    }

    public static int countEncodingOffset() {
        return 16;
    }

    public static int countEncodingLength() {
        return 4;
    }

    public static String countMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "required";
        }
        return "";
    }

    public static long countNullValue() {
        return 0xFFFFFFFFL;
    }

    public static long countMinValue() {
        return 0L;
    }

    public static long countMaxValue() {
        return 0xFFFFFFFEL;
    }

    public RetransmissionEncoder count(long value) {
        // Bytes 16–19, the last four bytes of the 20-byte block.
        this.buffer.putInt(this.offset + 16, (int)value, ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    @Override
    public String toString() {
        // An encoder that was never wrapped renders as an empty string.
        if (null == this.buffer) {
            return "";
        }
        return this.appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(StringBuilder builder) {
        if (null == this.buffer) {
            return builder;
        }
        RetransmissionDecoder decoder = new RetransmissionDecoder();
        // The decoder gets BLOCK_LENGTH and SCHEMA_VERSION, so the output never shows the
        // acting/schema form; fields not yet set show whatever bytes the buffer already held.
        decoder.wrap(this.buffer, this.initialOffset, BLOCK_LENGTH, SCHEMA_VERSION);
        return decoder.appendTo(builder);
    }
}
