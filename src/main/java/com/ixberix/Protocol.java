/*
 * Empty class in the com.ixberix package, with no members.
 */
package com.ixberix;

public class Protocol {
}
