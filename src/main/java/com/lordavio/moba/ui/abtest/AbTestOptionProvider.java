package com.lordavio.moba.ui.abtest;

/**
 * Answers the value of an A/B test option by its key.
 */
public interface AbTestOptionProvider {

    String getOption(String key);
}
