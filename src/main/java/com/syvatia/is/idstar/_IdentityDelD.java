/*
 * Delegate returned by IdentityPrxHelper.__createDelegateD; all behaviour comes from
 * Ice._ObjectDelD.
 */
package com.syvatia.is.idstar;

public final class _IdentityDelD extends Ice._ObjectDelD implements _IdentityDel
{
}
