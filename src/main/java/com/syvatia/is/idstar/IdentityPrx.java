package com.syvatia.is.idstar;

/**
* Proxy interface.
**/
public interface IdentityPrx extends Ice.ObjectPrx
{
}
