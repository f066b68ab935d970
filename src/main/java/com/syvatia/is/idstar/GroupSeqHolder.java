/*
 * Box for a Group array, exposed through the public value field.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class GroupSeqHolder
{
    public GroupSeqHolder()
    {
    }

    public GroupSeqHolder(Group[] value)
    {
        this.value = value;
    }

    public Group[] value;
}
