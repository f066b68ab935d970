// Stand-in for the Ice runtime: the identity of a servant, "category/name" or "name".
package Ice;

public final class Identity
{
    public String name = "";
    public String category = "";

    public String toString()
    {
        return category.length() == 0 ? name : category + "/" + name;
    }
}
