/*
 * Reads a fixed 13-byte little-endian body in place from an Agrona DirectBuffer: sessionID at
 * bytes 0–3, a nanosecond timestamp at 4–11 through a nested UTCTimestampNanosDecoder, and a
 * one-byte reject code at 12 mapped through RetransmitRejectCode. wrap stores the buffer, start
 * offset, and the block length and version the sender reported. Each getter then reads at a fixed
 * offset from that start, so wrap must come before any field getter. messageType takes no bytes
 * and is returned as a constant. toString renders through a separate decoder, and appendTo saves
 * and restores the limit while rendering.
 */
package b3.entrypoint.fixp.sbe;

import java.nio.ByteOrder;

import org.agrona.DirectBuffer;
import org.agrona.sbe.MessageDecoderFlyweight;

@SuppressWarnings("all")
public final class RetransmitRejectDecoder
implements MessageDecoderFlyweight {
    /**
     * 4 (sessionID) + 8 (requestTimestamp) + 1 (reject code) = 13; the constant messageType
     * contributes no bytes.
     */
    public static final int BLOCK_LENGTH = 13;
    public static final int TEMPLATE_ID = 14;
    public static final int SCHEMA_ID = 1;
    public static final int SCHEMA_VERSION = 0;
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    /**
     * Always this instance; appendTo reads actingVersion through it.
     */
    private final RetransmitRejectDecoder parentMessage = this;
    private DirectBuffer buffer;
    private int initialOffset;
    private int offset;
    private int limit;
    /**
     * Block length and version reported by the sender; they set limit and appear in appendTo
     * output, but fields are read at this schema's fixed offsets regardless.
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
    public RetransmitRejectDecoder wrap(DirectBuffer buffer, int offset, int actingBlockLength, int actingVersion) {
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

    public short messageTypeRaw() {
        // Returns the constant's code without reading the buffer, so it also works before wrap.
        return MessageType.RetransmitReject.value();
    }

    public MessageType messageType() {
        return MessageType.RetransmitReject;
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

    public long sessionID() {
        // Masking with 0xFFFFFFFFL reads the field as unsigned, so bytes FF FF FF FF give
        // 4294967295, equal to sessionIDNullValue(), instead of -1.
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

    private final UTCTimestampNanosDecoder requestTimestamp = new UTCTimestampNanosDecoder();

    public UTCTimestampNanosDecoder requestTimestamp() {
        // Rewrapped at offset + 4 on every call, so the shared flyweight follows the current
        // buffer; an older reference points at the old position until this runs again.
        this.requestTimestamp.wrap(this.buffer, this.offset + 4);
        return this.requestTimestamp;
    }

    public static int retransmitRejectCodeId() {
        return 35534;
    }

    public static int retransmitRejectCodeSinceVersion() {
        return 0;
    }

    public static int retransmitRejectCodeEncodingOffset() {
        return 12;
    }

    public static int retransmitRejectCodeEncodingLength() {
        return 1;
    }

    public static String retransmitRejectCodeMetaAttribute(MetaAttribute metaAttribute) {
        if (MetaAttribute.PRESENCE == metaAttribute) {
            return "required";
        }
        return "";
    }

    /**
     * Widens the byte as unsigned so codes stay positive: byte 0xFF gives 255, NULL_VAL's code,
     * not -1. Unlike retransmitRejectCode() it accepts any byte.
     */
    public short retransmitRejectCodeRaw() {
        return (short)(this.buffer.getByte(this.offset + 12) & 0xFF);
    }

    public RetransmitRejectCode retransmitRejectCode() {
        // RetransmitRejectCode.get maps only 0, 1, 2 and 255 and throws IllegalArgumentException
        // for any other byte, e.g. 3; retransmitRejectCodeRaw() returns such a code without
        // throwing.
        return RetransmitRejectCode.get((short)(this.buffer.getByte(this.offset + 12) & 0xFF));
    }

    @Override
    public String toString() {
        if (null == this.buffer) {
            return "";
        }
        // A separate decoder is wrapped at initialOffset so that printing leaves this instance's
        // offset and limit untouched.
        RetransmitRejectDecoder decoder = new RetransmitRejectDecoder();
        decoder.wrap(this.buffer, this.initialOffset, this.actingBlockLength, this.actingVersion);
        return decoder.appendTo(new StringBuilder()).toString();
    }

    public StringBuilder appendTo(StringBuilder builder) {
        if (null == this.buffer) {
            return builder;
        }
        int originalLimit = this.limit();
        // limit is moved to the end of the reported block while rendering and restored before
        // returning.
        this.limit(this.initialOffset + this.actingBlockLength);
        builder.append("[RetransmitReject](sbeTemplateId=");
        builder.append(TEMPLATE_ID);
        builder.append("|sbeSchemaId=");
        builder.append(SCHEMA_ID);
        builder.append("|sbeSchemaVersion=");
        // A differing version prints as acting/schema, e.g. actingVersion 1 gives
        // sbeSchemaVersion=1/0; block length likewise, e.g. 16/13.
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
        builder.append("retransmitRejectCode=");
        // Goes through retransmitRejectCode(), so a code byte outside 0, 1, 2 and 255 makes
        // appendTo, and with it toString, throw instead of printing.
        builder.append(this.retransmitRejectCode());
        this.limit(originalLimit);
        return builder;
    }
}
