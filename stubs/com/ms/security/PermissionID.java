/*
 * Stand-in for com.ms.security.PermissionID, a security class of a vendor JVM that no registry
 * serves. It holds only the six permissions that ctmpJsock.run() asserts.
 */
package com.ms.security;

public class PermissionID
{
	public static final PermissionID NETIO = new PermissionID();
	public static final PermissionID FILEIO = new PermissionID();
	public static final PermissionID SECURITY = new PermissionID();
	public static final PermissionID REGISTRY = new PermissionID();
	public static final PermissionID THREAD = new PermissionID();
	public static final PermissionID SYSTEM = new PermissionID();
}
