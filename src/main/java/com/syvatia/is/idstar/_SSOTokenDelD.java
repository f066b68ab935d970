package com.syvatia.is.idstar;

/**
 * Adds no members to its base class. It only ties it to _SSOTokenDel.
 */
public final class _SSOTokenDelD extends Ice._ObjectDelD implements _SSOTokenDel
{
}
