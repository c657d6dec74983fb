/*
 * Collects matching jsoup elements during a tree walk. head tests each visited Element against the
 * evaluator, passing the stored root as context, and appends hits to the shared matches list; tail
 * does nothing.
 */
package app.html;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

/**
 * Adds every visited element that the evaluator accepts relative to the root.
 */
public final class ElementCollector implements NodeVisitor {
    public final Element root;
    public final Elements matches;
    public final Evaluator evaluator;

    public ElementCollector(Element root, Elements matches, Evaluator evaluator) {
        this.root = root;
        this.matches = matches;
        this.evaluator = evaluator;
    }

    @Override
    public final void head(Node node, int depth) {
        // Non-element nodes, such as text, are skipped before matching.
        if (node instanceof Element) {
            Element element = (Element) node;
            if (this.evaluator.matches(this.root, element)) {
                this.matches.add(element);
            }
        }
    }

    @Override
    public final void tail(Node node, int depth) {
    }
}
