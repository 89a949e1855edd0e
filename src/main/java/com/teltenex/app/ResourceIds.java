/*
 * Final class that declares no members.
 */
package com.teltenex.app;

public final class ResourceIds {

}
