/*
 * Typed proxy for SSOToken objects, adding nothing to Ice.ObjectPrx.
 */
package com.syvatia.is.idstar;

public interface SSOTokenPrx extends Ice.ObjectPrx
{
}
