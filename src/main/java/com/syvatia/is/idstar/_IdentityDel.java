/*
 * Delegate interface for Identity, adding no operations to Ice._ObjectDel.
 */
package com.syvatia.is.idstar;

public interface _IdentityDel extends Ice._ObjectDel
{
}
