/*
 * Delegate interface for Attribute, adding no operations to Ice._ObjectDel.
 */
package com.syvatia.is.idstar;

public interface _AttributeDel extends Ice._ObjectDel
{
}
