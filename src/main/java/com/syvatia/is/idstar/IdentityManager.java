package com.syvatia.is.idstar;

/**
* Interface of IdentityMeneger
**/
public interface IdentityManager extends Ice.Object, _IdentityManagerOperations
{
}
