/*
 * Callback pair for a search UI: submit a query string, or close.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface SearchInterface {
    public void close();

    public void search(String search);
}
