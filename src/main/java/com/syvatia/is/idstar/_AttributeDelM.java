/*
 * Delegate for Attribute that adds nothing to Ice._ObjectDelM's behaviour.
 */
package com.syvatia.is.idstar;

public final class _AttributeDelM extends Ice._ObjectDelM implements _AttributeDel
{
}
