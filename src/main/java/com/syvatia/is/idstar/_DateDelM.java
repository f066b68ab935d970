/*
 * Delegate for Date that adds nothing to Ice._ObjectDelM's behaviour.
 */
package com.syvatia.is.idstar;

public final class _DateDelM extends Ice._ObjectDelM implements _DateDel
{
}
