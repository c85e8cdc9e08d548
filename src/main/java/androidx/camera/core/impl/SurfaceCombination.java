/*
 * Stores surface configurations and answers whether a requested set fits them. Each permutation of
 * the stored indices pairs stored entry i with requested entry order[i] and leaves entries whose
 * index is not below the request size unpaired. The first permutation whose pairs all match
 * returns true.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SurfaceCombination {
    /**
     * Kept in insertion order; addSurfaceConfig appends without checking, so duplicates stay.
     */
    private final ArrayList a = new ArrayList();

    // Collects every arrangement of distinct indices below count into list.
    private static void generateArrangements(List<int[]> list, int count, int[] indices, int depth) {
        if (depth >= indices.length) {
            // indices is reused and overwritten by later branches, so each finished permutation is
            // copied.
            list.add((int[]) indices.clone());
            return;
        }
        for (int candidate = 0; candidate < count; candidate++) {
            boolean used = false;
            int j = 0;
            while (true) {
                if (j >= depth) {
                    break;
                }
                if (candidate == indices[j]) {
                    used = true;
                    break;
                }
                j++;
            }
            if (!used) {
                indices[depth] = candidate;
                generateArrangements(list, count, indices, depth + 1);
            }
        }
    }

    public final boolean addSurfaceConfig(SurfaceConfig surfaceConfig) {
        return this.a.add(surfaceConfig);
    }

    // True when some arrangement maps every given config onto a stored one that is at least as large and of the same type.
    public final boolean isSupported(List<SurfaceConfig> list) {
        if (list.isEmpty()) {
            return true;
        }
        // More requested configs than stored ones can never all be paired.
        if (list.size() > this.a.size()) {
            return false;
        }
        int size = this.a.size();
        ArrayList arrayList = new ArrayList();
        generateArrangements(arrayList, size, new int[size], 0);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int[] order = (int[]) it.next();
            boolean matches = true;
            for (int i = 0; i < this.a.size(); i++) {
                // Example: with stored [A, B, C], request [x, y] and order [1, 0, 2], x is checked
                // against B and y against A, and C is skipped.
                if (order[i] < list.size()) {
                    SurfaceConfig surfaceConfig = (SurfaceConfig) this.a.get(i);
                    SurfaceConfig surfaceConfig2 = list.get(order[i]);
                    Objects.requireNonNull(surfaceConfig);
                    // A requested size id of 2 fits a stored id of 3 but not one of 1, and the
                    // types must be equal.
                    matches &= surfaceConfig2.getConfigSize().getId() <= surfaceConfig.getConfigSize().getId() && surfaceConfig2.getConfigType() == surfaceConfig.getConfigType();
                    if (!matches) {
                        break;
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }
}
