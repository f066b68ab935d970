/*
 * Delegate for Attribute that adds nothing to Ice._ObjectDelD's behaviour.
 */
package com.syvatia.is.idstar;

public final class _AttributeDelD extends Ice._ObjectDelD implements _AttributeDel
{
}
