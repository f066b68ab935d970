package com.syvatia.is.idstar;

/**
 * Adds no members to its base class. It only ties it to _SSOTokenDel.
 */
public final class _SSOTokenDelM extends Ice._ObjectDelM implements _SSOTokenDel
{
}
