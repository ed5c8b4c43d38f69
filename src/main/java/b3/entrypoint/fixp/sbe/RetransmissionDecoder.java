/*
 * Reads a fixed 20-byte little-endian message body in place from an Agrona DirectBuffer. wrap
 * records the buffer, the start offset, and the block length and version the sender reported; each
 * getter then reads its field at a fixed offset from that start. The layout is sessionID at bytes
 * 0–3, a nanosecond timestamp at 4–11 through a nested UTCTimestampNanosDecoder, nextSeqNo at
 * 12–15 and count at 16–19, and getters may be called in any order. messageType takes no bytes and
 * is answered as a constant. Field getters need wrap first, since buffer starts null, while
 * toString and appendTo return empty output until then.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.DirectBuffer;
import org.agrona.sbe.MessageDecoderFlyweight;

@SuppressWarnings("all")
public final class RetransmissionDecoder
implements MessageDecoderFlyweight {
    /**
     * Sum of the encoded field lengths: 4 (sessionID) + 8 (requestTimestamp) + 4 (nextSeqNo) + 4
     * (count) = 20; the constant messageType adds nothing.
     */
    public static final int BLOCK_LENGTH = 20;
    public static final int TEMPLATE_ID = 13;
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    /**
     * Always this instance; appendTo reads actingVersion through it.
     */
    private final RetransmissionDecoder parentMessage = this;
    private DirectBuffer buffer;
    /**
     * Start of the body exactly as passed to wrap, kept so toString can wrap a fresh decoder at
     * the same place.
     */
    private int initialOffset;
    private int offset;
    /**
     * Set by wrap to offset plus actingBlockLength; encodedLength is this minus offset.
     */
    private int limit;
    /**
     * Block length and version reported by the sender; they set limit and show up in appendTo
     * output, but fields are still read at this schema's fixed offsets.
     */
    int actingBlockLength;
    int actingVersion;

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
    public DirectBuffer buffer() {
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
    public RetransmissionDecoder wrap(DirectBuffer buffer, int offset, int actingBlockLength, int actingVersion) {
        if (buffer != this.buffer) {
            this.buffer = buffer;
        }
        this.initialOffset = offset;
        this.offset = offset;
        this.actingBlockLength = actingBlockLength;
        this.actingVersion = actingVersion;
        this.limit(offset + actingBlockLength);
        return this;
    }

    @Override
    public int encodedLength() {
        // Right after wrap this equals actingBlockLength, e.g. 20 for a body that matches this
        // schema.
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

    /**
     * Returns the constant's code without reading the buffer, so it also works before wrap.
     */
    public short messageTypeRaw() {
        return MessageType.Retransmission.value();
    }

    public MessageType messageType() {
        return MessageType.Retransmission;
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

    /**
     * The all-ones 32-bit pattern marks an absent value; sessionID() returns it as an ordinary
     * number and does not test for it.
     */
    public static long sessionIDNullValue() {
        return 0xFFFFFFFFL;
    }

    public static long sessionIDMinValue() {
        return 0L;
    }

    public static long sessionIDMaxValue() {
        return 0xFFFFFFFEL;
    }

    public long sessionID() {
        // Masking with 0xFFFFFFFFL reads the field as unsigned: bytes FF FF FF FF make getInt
        // return -1, which becomes 4294967295, the value of sessionIDNullValue().
        return this.buffer.getInt(this.offset + 0, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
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
     * One reusable flyweight for the nested timestamp, so reading it allocates nothing.
     */
    private final UTCTimestampNanosDecoder requestTimestamp = new UTCTimestampNanosDecoder();

    public UTCTimestampNanosDecoder requestTimestamp() {
        // Rewrapped on every call so it follows the current buffer and offset; a reference kept
        // from an earlier call keeps pointing at the old position until this is called again.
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

    public long nextSeqNo() {
        // Same unsigned widening as sessionID, applied to bytes 12–15 of the body.
        return this.buffer.getInt(this.offset + 12, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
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

    public long count() {
        // Bytes 16–19, the last four bytes of the 20-byte block.
        return this.buffer.getInt(this.offset + 16, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
    }

    @Override
    public String toString() {
        if (null == this.buffer) {
            return "";
        }
        // A separate decoder is wrapped at initialOffset so that printing leaves this instance's
        // offset and limit untouched.
        RetransmissionDecoder decoder = new RetransmissionDecoder();
        decoder.wrap(this.buffer, this.initialOffset, this.actingBlockLength, this.actingVersion);
        return decoder.appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(StringBuilder builder) {
        if (null == this.buffer) {
            return builder;
        }
        int originalLimit = this.limit();
        // limit is moved to the end of the reported block while rendering and put back before
        // returning, so a caller's limit survives logging.
        this.limit(this.initialOffset + this.actingBlockLength);
        builder.append("[Retransmission](sbeTemplateId=");
        builder.append(TEMPLATE_ID);
        builder.append("|sbeSchemaId=");
        builder.append(SCHEMA_ID);
        builder.append("|sbeSchemaVersion=");
        // A differing version prints as acting/schema, e.g. actingVersion 2 gives
        // sbeSchemaVersion=2/0; the block length below works the same way, so 24 gives
        // sbeBlockLength=24/20.
        if (this.parentMessage.actingVersion != SCHEMA_VERSION) {
            builder.append(this.parentMessage.actingVersion);
            builder.append('/');
        }
        builder.append(SCHEMA_VERSION);
        builder.append("|sbeBlockLength=");
        if (this.actingBlockLength != BLOCK_LENGTH) {
            builder.append(this.actingBlockLength);
            builder.append('/');
        }
        builder.append(BLOCK_LENGTH);
        builder.append("):");
        builder.append("messageType=");
        builder.append(this.messageType());
        builder.append('|');
        builder.append("sessionID=");
        builder.append(this.sessionID());
        builder.append('|');
        builder.append("requestTimestamp=");
        UTCTimestampNanosDecoder requestTimestamp = this.requestTimestamp();
        if (requestTimestamp != null) {
            requestTimestamp.appendTo(builder);
        } else {
            builder.append("null");
        }
        builder.append('|');
        builder.append("nextSeqNo=");
        builder.append(this.nextSeqNo());
        builder.append('|');
        builder.append("count=");
        builder.append(this.count());
        // Restores the limit saved before rendering.
        this.limit(originalLimit);
        return builder;
    }
}
