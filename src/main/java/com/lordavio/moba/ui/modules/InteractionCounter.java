/*
 * Counts a screen's interactions (taps and scroll callbacks) over its life.
 */
package com.lordavio.moba.ui.modules;

public class InteractionCounter {

  private int interactions;

  public void addInteraction() {
    interactions++;
  }

  public int getInteractionsCounter() {
    return interactions;
  }

  public int checkInteractionsCounter() {
    return interactions;
  }
}
