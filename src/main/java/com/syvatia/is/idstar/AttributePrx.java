package com.syvatia.is.idstar;

/**
* Proxy interface.
**/
public interface AttributePrx extends Ice.ObjectPrx
{
}
