/*
 * Maps each time-in-force choice to one ASCII character byte, and get turns a received byte back
 * into its constant, throwing IllegalArgumentException for any byte not listed.
 */
package b3.entrypoint.fixp.sbe;

public enum TimeInForce
{

    DAY((byte)'0'),

    GOOD_TILL_CANCEL((byte)'1'),

    IMMEDIATE_OR_CANCEL((byte)'3'),

    FILL_OR_KILL((byte)'4'),

    GOOD_TILL_DATE((byte)'6'),

    AT_THE_CLOSE((byte)'7'),

    GOOD_FOR_AUCTION((byte)'A'),

    /**
     * Byte 0 is not the character of any other constant, so it serves as the null marker.
     */
    NULL_VAL((byte)0);

    private final byte value;

    TimeInForce(final byte value)
    {
        this.value = value;
    }

    public byte value()
    {
        return value;
    }

    public static TimeInForce get(final byte value)
    {
        switch (value)
        {
            case '0': return DAY;
            case '1': return GOOD_TILL_CANCEL;
            case '3': return IMMEDIATE_OR_CANCEL;
            case '4': return FILL_OR_KILL;
            case '6': return GOOD_TILL_DATE;
            case '7': return AT_THE_CLOSE;
            case 'A': return GOOD_FOR_AUCTION;
            case 0: return NULL_VAL;
        }

        throw new IllegalArgumentException("Unknown value: " + value);
    }
}
