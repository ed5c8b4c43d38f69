package b3.entrypoint.fixp.sbe;

/**
 * The constant messageType of each message; its wire value is the message's template id, an
 * unsigned byte held in a short.
 */
public enum MessageType
{

    /**
     * Each value equals its message's TEMPLATE_ID, for example Terminate is 7.
     */
    Terminate((short)7),

    Retransmission((short)13),

    RetransmitReject((short)14);

    private final short value;

    MessageType(final short value)
    {
        this.value = value;
    }

    public short value()
    {
        return value;
    }
}
