/*
 * Delegate returned by IdentityPrxHelper.__createDelegateM; all behaviour comes from
 * Ice._ObjectDelM.
 */
package com.syvatia.is.idstar;

public final class _IdentityDelM extends Ice._ObjectDelM implements _IdentityDel
{
}
