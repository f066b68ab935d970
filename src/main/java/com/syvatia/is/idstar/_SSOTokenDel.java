package com.syvatia.is.idstar;

/**
 * Delegate interface for SSOToken. It adds no operations to the base delegate.
 */
public interface _SSOTokenDel extends Ice._ObjectDel
{
}
