package com.syvatia.is.idstar;

/**
* Proxy interface.
**/
public interface DatePrx extends Ice.ObjectPrx
{
}
