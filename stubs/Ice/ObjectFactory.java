// Stand-in for the Ice runtime: makes an empty class instance from its type id while reading.
package Ice;

public interface ObjectFactory
{
    Object create(String type);

    void destroy();
}
