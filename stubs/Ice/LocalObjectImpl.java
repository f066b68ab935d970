// Stand-in for the Ice runtime: base of local objects such as object factories.
package Ice;

public class LocalObjectImpl
{
}
