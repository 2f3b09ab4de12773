/*
 * Callback that receives a report as a heading plus a content string.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface ReportInterface {
    public void report(String heading, String content);
}
