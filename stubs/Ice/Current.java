// Stand-in for the Ice runtime: what a servant is told about the request it serves.
package Ice;

public final class Current
{
    public Identity id;
    public String facet;
    public String operation;
    public OperationMode mode;
    public java.util.Map ctx;
}
