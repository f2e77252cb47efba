/*
 * Declares the member-injection method for MyApplication, which SingletonC implements.
 */
package com.belroto.jojowikapp;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
