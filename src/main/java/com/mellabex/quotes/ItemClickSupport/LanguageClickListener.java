/*
 * One-method callback; implementers receive the chosen language's id as text.
 */
package com.mellabex.quotes.ItemClickSupport;

/**
 * Called when a language is picked; the value is its id.
 */
public interface LanguageClickListener {
    void LanguageClicked(String value);
}
