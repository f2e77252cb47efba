/*
 * An empty final class with no members, state or behavior.
 */
package com.belroto.jojowikapp;

public final class MyApplication_ComponentTreeDeps {
}
