/*
 * Forms one node of the keyword tree. Each node maps characters to child nodes, and holds a
 * failure link and the sorted set of keywords that end here. A node made with depth 0 counts as
 * the root. Only the root refers to itself through its root field, which gives it the
 * answer-everything fallback that matching relies on.
 */
package keyword;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public final class TrieNode {

    private final int depth;
    /**
     * Set to this only when depth is 0. Every other node keeps null here, so getNextState returns
     * null for its missing children.
     */
    private final TrieNode root;
    private HashMap children;
    private TrieNode failure;
    /**
     * Created on the first output added. Being a TreeSet, it keeps keywords sorted and drops
     * duplicates.
     */
    private TreeSet outputs;

    public TrieNode() {
        this(0);
    }

    public final void addOutput(String keyword) {
        if (this.outputs == null) {
            this.outputs = new TreeSet();
        }

        this.outputs.add(keyword);
    }

    /**
     * An empty collection leaves outputs null, so getOutputs keeps returning the shared empty
     * list.
     */
    public final void addOutputs(Collection<String> keywords) {
        Iterator iterator = keywords.iterator();

        while(iterator.hasNext()) {
            String keyword = (String)iterator.next();
            if (this.outputs == null) {
                this.outputs = new TreeSet();
            }

            this.outputs.add(keyword);
        }

    }

    public final TrieNode getOrCreateChild(Character character) {
        TrieNode child = (TrieNode)this.children.get(character);
        if (child == null) {
            // A child is always one level deeper, so only a no-argument or depth-0 node can ever
            // act as a root.
            child = new TrieNode(this.depth + 1);
            this.children.put(character, child);
        }

        return child;
    }

    // the root falls back to itself; other nodes return null when there is no child
    public final TrieNode getNextState(Character character) {
        TrieNode nextState;
        if ((nextState = (TrieNode)this.children.get(character)) == null) {
            nextState = this.root;
        }

        return nextState;
    }

    public TrieNode(int depth) {
        this.children = new HashMap();
        this.failure = null;
        this.outputs = null;
        this.depth = depth;
        byte rootFlag;
        if (depth == 0) {
            rootFlag = 1;
        } else {
            rootFlag = 0;
        }

        this.root = (rootFlag != 0 ? this : null);
    }

    public final Collection<String> getOutputs() {
        // Never returns null. Callers get an empty list when no keyword ends at this node.
        return this.outputs == null ? Collections.emptyList() : this.outputs;
    }

    public final TrieNode getFailure() {
        return this.failure;
    }

    public final Collection<TrieNode> getChildren() {
        return this.children.values();
    }

    public final Collection<Character> getChildKeys() {
        return this.children.keySet();
    }

    public final void setFailure(TrieNode failure) {
        this.failure = failure;
    }

}
