package b3.entrypoint.fixp.sbe;

/**
 *
 *     retransmitRejectCode according with business error codes:
 *         0 Out of range– Invalid nextSeqNo or count.
 *         1 Invalid session – The specified sessionID doesn’t exist.
 *         2 Request Limit Exceeded – The request count exceeds the amount allowed.
 *
 */
@SuppressWarnings("all")
public enum RetransmitRejectCode
{
    /**
     *
     *         0 Out of range– Invalid nextSeqNo or count.
     */
    OUT_OF_RANGE((short)0),

    /**
     *
     *         1 Invalid session – The specified sessionID doesn’t exist.
     */
    INVALID_SESSION((short)1),

    /**
     *
     *         2 Request Limit Exceeded – The request count exceeds the amount allowed.
     */
    REQUEST_LIMIT_EXCEEDED((short)2),

    /**
     * To be used to represent not present or null.
     */
    NULL_VAL((short)255);

    /**
     * This is the unsigned wire byte held in a short, so 255 fits without going negative.
     */
    private final short value;

    RetransmitRejectCode(final short value)
    {
        this.value = value;
    }

    /**
     * The raw encoded value in the Java type representation.
     *
     * @return the raw value encoded.
     */
    public short value()
    {
        return value;
    }

    /**
     * Lookup the enum value representing the value.
     *
     * @param value encoded to be looked up.
     * @return the enum value representing the value.
     */
    public static RetransmitRejectCode get(final short value)
    {
        // The lookup maps only 0, 1, 2 and 255. Any other byte, such as 3, throws
        // IllegalArgumentException. 255 returns NULL_VAL rather than throwing.
        switch (value)
        {
            case 0: return OUT_OF_RANGE;
            case 1: return INVALID_SESSION;
            case 2: return REQUEST_LIMIT_EXCEEDED;
            case 255: return NULL_VAL;
        }

        throw new IllegalArgumentException("Unknown value: " + value);
    }
}
