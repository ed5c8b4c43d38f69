package b3.entrypoint.fixp.sbe;

/**
 * Names a piece of schema metadata that a field's static *MetaAttribute method answers for.
 */
public enum MetaAttribute
{
    /**
     * The test expects "constant" for messageType and "required" for count.
     */
    PRESENCE
}
