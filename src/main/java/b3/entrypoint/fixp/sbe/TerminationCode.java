/*
 * Maps each termination reason to its one-byte code; get converts a code back to its constant and
 * throws IllegalArgumentException for any code not listed, with NULL_VAL (255) marking a null
 * value.
 */
package b3.entrypoint.fixp.sbe;

public enum TerminationCode
{

    FINISHED((short)1),

    REREQUEST_OUT_OF_BOUNDS((short)2),

    REREQUEST_IN_PROGRESS((short)3),

    UNSPECIFIED((short)0),

    NULL_VAL((short)255);

    private final short value;

    TerminationCode(final short value)
    {
        this.value = value;
    }

    public short value()
    {
        return value;
    }

    public static TerminationCode get(final short value)
    {
        switch (value)
        {
            case 0: return UNSPECIFIED;
            case 1: return FINISHED;
            case 2: return REREQUEST_OUT_OF_BOUNDS;
            case 3: return REREQUEST_IN_PROGRESS;
            case 255: return NULL_VAL;
        }

        throw new IllegalArgumentException("Unknown value: " + value);
    }
}
