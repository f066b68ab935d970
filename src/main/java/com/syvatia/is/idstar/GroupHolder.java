/*
 * Box for one Group, returned to a caller through the public value field.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class GroupHolder
{
    public GroupHolder()
    {
    }

    public GroupHolder(Group value)
    {
        this.value = value;
    }

    public Group value;
}
