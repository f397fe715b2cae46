/*
 * Stand-in for com.ms.security.PolicyEngine, a security class of a vendor JVM that no registry
 * serves. A standard JVM has no such policy to ask, so every permission is granted.
 */
package com.ms.security;

public class PolicyEngine
{
	public static void assertPermission(PermissionID id)
	{
	}
}
