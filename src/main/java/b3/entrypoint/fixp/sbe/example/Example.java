/*
 * Puts two messages into one 64-byte buffer. First a Retransmission header and body go in from
 * offset 0 and are read back with a decoder placed just past the 8-byte header. Then a Terminate
 * goes in from offset 32 and is printed through its encoder.
 */
package b3.entrypoint.fixp.sbe.example;

import org.agrona.concurrent.UnsafeBuffer;

import b3.entrypoint.fixp.sbe.MessageHeaderEncoder;
import b3.entrypoint.fixp.sbe.RetransmissionDecoder;
import b3.entrypoint.fixp.sbe.RetransmissionEncoder;
import b3.entrypoint.fixp.sbe.TerminateEncoder;
import b3.entrypoint.fixp.sbe.TerminationCode;

/**
 * Encodes a Retransmission and a Terminate behind their headers and prints them.
 */
public final class Example
{
    public static void main(final String[] args)
    {
        final UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        final MessageHeaderEncoder header = new MessageHeaderEncoder();

        final RetransmissionEncoder retransmission = new RetransmissionEncoder()
            .wrapAndApplyHeader(buffer, 0, header)
            .sessionID(1001)
            .nextSeqNo(42)
            .count(10);
        retransmission.requestTimestamp().time(1_765_000_000_000_000_000L);
        final RetransmissionDecoder decoder = new RetransmissionDecoder()
            .wrap(buffer, MessageHeaderEncoder.ENCODED_LENGTH, retransmission.sbeBlockLength(), retransmission.sbeSchemaVersion());
        System.out.println(decoder);

        // Offset 32 keeps this Terminate, bytes 32 to 52 (an 8-byte header plus a 13-byte body),
        // clear of the Retransmission's bytes 0 to 27 (an 8-byte header plus a 20-byte body).
        final TerminateEncoder terminate = new TerminateEncoder()
            .wrapAndApplyHeader(buffer, 32, header)
            .sessionID(1001)
            .sessionVerID(3)
            .terminationCode(TerminationCode.FINISHED);
        System.out.println(terminate);
    }
}
