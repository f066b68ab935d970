/*
 * Delegate interface for Date, adding no operations to Ice._ObjectDel.
 */
package com.syvatia.is.idstar;

public interface _DateDel extends Ice._ObjectDel
{
}
