/*
 * Checks the codecs against bytes computed by hand in one 64-byte buffer. Messages are encoded
 * behind a header, their header bytes are checked, and their fields are read back through a
 * decoder. Each printout is compared with exact text. Other tests cover enum lookup by value and
 * the exceptions for undefined codes, the empty printout of unwrapped flyweights, and field
 * presence metadata.
 */
package b3.entrypoint.fixp.sbe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteOrder;

import org.agrona.concurrent.UnsafeBuffer;
import org.junit.jupiter.api.Test;

class CodecTest
{
    /**
     * JUnit 5 creates a new test instance for each test method by default, so each test starts
     * with its own zeroed buffer.
     */
    private final UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);

    /**
     * Signed short reads are enough here because every expected value is small. Schema id 1 and
     * version 0 are the same for all messages.
     */
    private void assertHeader(final int offset, final int blockLength, final int templateId)
    {
        assertEquals(blockLength, buffer.getShort(offset, ByteOrder.LITTLE_ENDIAN));
        assertEquals(templateId, buffer.getShort(offset + 2, ByteOrder.LITTLE_ENDIAN));
        assertEquals(1, buffer.getShort(offset + 4, ByteOrder.LITTLE_ENDIAN));
        assertEquals(0, buffer.getShort(offset + 6, ByteOrder.LITTLE_ENDIAN));
    }

    @Test
    void retransmissionEncodesBehindItsHeaderAndDecodesBack()
    {
        new RetransmissionEncoder()
            .wrapAndApplyHeader(buffer, 4, new MessageHeaderEncoder())
            .sessionID(4294967294L)
            .nextSeqNo(7)
            .count(3)
            .requestTimestamp().time(1_700_000_000_123_456_789L);
        // The header was written at offset 4, so the Retransmission body begins at 12, the offset
        // the decoder is wrapped at.
        assertHeader(4, 20, 13);

        final RetransmissionDecoder decoder = new RetransmissionDecoder().wrap(buffer, 12, 20, 0);
        // 4294967294 is larger than Integer.MAX_VALUE, so this value checks that sessionID is read
        // as unsigned.
        assertEquals(4294967294L, decoder.sessionID());
        assertEquals(1_700_000_000_123_456_789L, decoder.requestTimestamp().time());
        assertEquals(7, decoder.nextSeqNo());
        assertEquals(3, decoder.count());
        final String body = "messageType=Retransmission|sessionID=4294967294"
            + "|requestTimestamp=(time=1700000000123456789|unit=9)|nextSeqNo=7|count=3";
        assertEquals("[Retransmission](sbeTemplateId=13|sbeSchemaId=1|sbeSchemaVersion=0|sbeBlockLength=20):"
            + body, decoder.toString());
        // With an acting length of 24 and version 2, only the labels change, to "2/0" and "24/20".
        // The field text stays the same because the offsets are fixed.
        assertEquals("[Retransmission](sbeTemplateId=13|sbeSchemaId=1|sbeSchemaVersion=2/0|sbeBlockLength=24/20):"
            + body, new RetransmissionDecoder().wrap(buffer, 12, 24, 2).toString());
    }

    @Test
    void retransmitRejectReadsAndPrintsItsCode()
    {
        // The body is built by hand: sessionID at byte 0, the timestamp at bytes 4 to 11, and the
        // code at byte 12, making the 13-byte block the decoder is wrapped with.
        buffer.putInt(0, 9, ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(4, 55L, ByteOrder.LITTLE_ENDIAN);
        buffer.putByte(12, (byte)2);
        final RetransmitRejectDecoder decoder = new RetransmitRejectDecoder().wrap(buffer, 0, 13, 0);
        assertEquals(14, decoder.messageTypeRaw());
        assertEquals(9, decoder.sessionID());
        assertEquals(55L, decoder.requestTimestamp().time());
        assertEquals(RetransmitRejectCode.REQUEST_LIMIT_EXCEEDED, decoder.retransmitRejectCode());
        assertEquals("[RetransmitReject](sbeTemplateId=14|sbeSchemaId=1|sbeSchemaVersion=0|sbeBlockLength=13):"
            + "messageType=RetransmitReject|sessionID=9|requestTimestamp=(time=55|unit=9)"
            + "|retransmitRejectCode=REQUEST_LIMIT_EXCEEDED", decoder.toString());

        // Code 3 is not defined, so the lookup throws. The raw byte 0xFF reads as 255 and maps to
        // NULL_VAL.
        buffer.putByte(12, (byte)3);
        assertThrows(IllegalArgumentException.class, decoder::retransmitRejectCode);
        buffer.putByte(12, (byte)0xFF);
        assertEquals(255, decoder.retransmitRejectCodeRaw());
        assertEquals(RetransmitRejectCode.NULL_VAL, decoder.retransmitRejectCode());
    }

    @Test
    void terminateEncodesBehindItsHeaderAndPrintsThroughItsDecoder()
    {
        final TerminateEncoder encoder = new TerminateEncoder()
            .wrapAndApplyHeader(buffer, 0, new MessageHeaderEncoder())
            .sessionID(4294967294L)
            .sessionVerID(5L)
            .terminationCode(TerminationCode.REREQUEST_IN_PROGRESS);
        // The Terminate header sits at offset 0, with a block length of 13 and template id 7.
        assertHeader(0, 13, 7);
        // The encoder's text matches the format built by TerminateDecoder.appendTo, label for
        // label.
        assertEquals("[Terminate](sbeTemplateId=7|sbeSchemaId=1|sbeSchemaVersion=0|sbeBlockLength=13):"
            + "messageType=Terminate|sessionID=4294967294|sessionVerID=5|terminationCode=REREQUEST_IN_PROGRESS",
            encoder.toString());
    }

    @Test
    void codesAreLookedUpByValue()
    {
        // Each constant must come back from get when given its own value.
        for (final TerminationCode code : TerminationCode.values())
        {
            assertEquals(code, TerminationCode.get(code.value()));
        }
        for (final TimeInForce code : TimeInForce.values())
        {
            assertEquals(code, TimeInForce.get(code.value()));
        }
        for (final RetransmitRejectCode code : RetransmitRejectCode.values())
        {
            assertEquals(code, RetransmitRejectCode.get(code.value()));
        }
        // The values 4, '2' and 3 are not defined by these enums, so each lookup must throw.
        assertThrows(IllegalArgumentException.class, () -> TerminationCode.get((short)4));
        assertThrows(IllegalArgumentException.class, () -> TimeInForce.get((byte)'2'));
        assertThrows(IllegalArgumentException.class, () -> RetransmitRejectCode.get((short)3));
    }

    @Test
    void timestampPrintsOnlyOnceWrapped()
    {
        final UTCTimestampNanosEncoder timestamp = new UTCTimestampNanosEncoder();
        // Before wrap, both flyweights print an empty string.
        assertEquals("", timestamp.toString());
        assertEquals("", new TerminateEncoder().toString());
        // This writes time at offset 8 and reads it back through the same encoder's toString.
        timestamp.wrap(buffer, 8).time(123L);
        assertEquals("(time=123|unit=9)", timestamp.toString());
    }

    @Test
    void fieldMetadataNamesPresence()
    {
        // messageType is a constant field, while count is a required one.
        assertEquals("constant", TerminateEncoder.messageTypeMetaAttribute(MetaAttribute.PRESENCE));
        assertEquals("required", RetransmissionDecoder.countMetaAttribute(MetaAttribute.PRESENCE));
    }
}
