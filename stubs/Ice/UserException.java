// Stand-in for the Ice runtime: base of exceptions declared in Slice (none are declared here).
package Ice;

public class UserException extends Exception
{
}
