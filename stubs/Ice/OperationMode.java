// Stand-in for the Ice runtime: the mode a request is sent with.
package Ice;

public enum OperationMode
{
    Normal
}
