/*
 * Visitor contract with head and tail callbacks, each taking a node and its depth.
 */
package app.html;

import org.jsoup.nodes.Node;

public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
