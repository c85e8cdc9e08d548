/*
 * Matches many keywords in one pass over a text using the Aho-Corasick scheme. The Builder adds
 * keywords into a character tree of TrieNodes, and build() then links each node to its fallback
 * node in breadth-first order. parseText walks the text through those links and reports every
 * keyword ending at each position. All keywords must be added before build(), because nodes
 * created later have no failure link.
 */
package keyword;

import callback.CallbackRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

public final class Trie {

    /**
     * Depth-0 node. Its getNextState never returns null, which is what ends both failure-following
     * loops.
     */
    private TrieNode root;

    private SystemMessageSync config;

    Trie(SystemMessageSync config) {
        this.config = config;
        this.root = new TrieNode(0);
    }

    /**
     * Null or empty keywords are ignored. Each character steps down one level, creating nodes as
     * needed, and the last node records the whole keyword as an output. Adding a keyword twice
     * leaves a single output, because outputs are kept in a set.
     */
    static void addKeyword(Trie trie, String keyword) {
        Objects.requireNonNull(trie);
        if (keyword != null && keyword.length() != 0) {
            TrieNode node = trie.root;
            char[] chars;
            int length = (chars = keyword.toCharArray()).length;

            for(int i = 0; i < length; ++i) {
                Character character = chars[i];
                Objects.requireNonNull(trie.config);

                node = node.getOrCreateChild(character);
            }

            Objects.requireNonNull(trie.config);
            node.addOutput(keyword);
        }
    }

    /**
     * Root children fail back to the root. Deeper nodes get their links in breadth-first order, so
     * a node's failure target, which is always shallower, already has its final link and merged
     * outputs when it is used.
     */
    static void buildFailureLinks(Trie trie) {
        Objects.requireNonNull(trie);
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        Iterator rootChildren = trie.root.getChildren().iterator();

        TrieNode node;
        while(rootChildren.hasNext()) {
            node = (TrieNode)rootChildren.next();
            node.setFailure(trie.root);
            queue.add(node);
        }

        while(!queue.isEmpty()) {
            node = (TrieNode)queue.remove();
            Iterator childKeys = node.getChildKeys().iterator();

            while(childKeys.hasNext()) {
                Character character = (Character)childKeys.next();
                TrieNode child = node.getNextState(character);
                queue.add(child);

                // follow failure links until a state has a transition for this character
                TrieNode failureState;
                // Stops at the root at the latest, since the root answers every character with a
                // node.
                for(failureState = node.getFailure(); failureState.getNextState(character) == null; failureState = failureState.getFailure()) {
                }

                TrieNode failureTarget = failureState.getNextState(character);
                child.setFailure(failureTarget);
                // Copies the target's outputs so a node also reports keywords that are suffixes of
                // its path. Example: with "she" and "he", the node for "she" fails to the node for
                // "he" and so reports both.
                child.addOutputs(failureTarget.getOutputs());
            }
        }

    }

    /**
     * Returns hits in the order of their end index. Hits ending at the same index come in keyword
     * sort order. Example: keywords "he" and "she" on "she" give [1,2]=he, then [0,2]=she.
     * Overlapping hits are all kept, and comparison is case-sensitive.
     */
    public final Collection<KeywordHit> parseText(CharSequence text) {
        CallbackRegistry hits = new CallbackRegistry();
        TrieNode currentState = this.root;

        for(int i = 0; i < text.length(); ++i) {
            Character character = text.charAt(i);
            Objects.requireNonNull(this.config);

            TrieNode state = currentState;
            TrieNode nextState = state.getNextState(character);
            // Falls back along failure links until some state has a transition. At the root this
            // yields the root itself, so the walk simply restarts.
            while (nextState == null) {
                state = state.getFailure();
                nextState = state.getNextState(character);
            }

            currentState = nextState;
            Collection<String> outputs = currentState.getOutputs();
            boolean emitted = false;
            if (outputs != null && !outputs.isEmpty()) {
                for (String keyword : outputs) {
                    // The start index is computed back from the end. Example: "she" ending at i=2
                    // gives start 2-3+1 = 0.
                    hits.addCallback(new KeywordHit(i - keyword.length() + 1, i, keyword));
                    emitted = true;
                }
            }

            if (emitted) {
                Objects.requireNonNull(this.config);
            }
        }

        List<KeywordHit> list = hits.getCallbacks();
        Objects.requireNonNull(this.config);

        Objects.requireNonNull(this.config);

        Objects.requireNonNull(this.config);

        return list;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each Builder owns one Trie. build() returns that same instance, so calling addKeyword after
     * build() changes a trie that is already in use.
     */
    public static final class Builder {
        private Trie trie;

        Builder() {
            SystemMessageSync config = new SystemMessageSync();
            this.trie = new Trie(config);
        }

        public final Trie build() {
            Trie.buildFailureLinks(this.trie);
            return this.trie;
        }

        public final Builder addKeyword(String keyword) {
            Trie.addKeyword(this.trie, keyword);
            return this;
        }
    }
}
