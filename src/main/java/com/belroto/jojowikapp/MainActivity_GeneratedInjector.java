/*
 * Declares the member-injection method for MainActivity, which ActivityC implements.
 */
package com.belroto.jojowikapp;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
