/*
 * Serves a fixed Media list to the paging library. The initial load and every later range are
 * sublists of the same list, and the total count is always items.size().
 */
package search;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.thaidramapro.data.local.entity.Media;

import java.util.List;

/** Pages over a list that is already loaded. */
public class ListSource extends PositionalDataSource<Media> {
    public final List<Media> items;

    public ListSource(List<Media> items) {
        this.items = items;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Media> callback) {
        // With 45 items and an initial request of 60 from position 0, start is 0 and the size
        // clamps to 45, giving subList(0, 45). An empty list gives start 0, size 0 and an empty
        // first page.
        int start = computeInitialLoadPosition(params, items.size());
        int size = computeInitialLoadSize(params, start, items.size());
        callback.onResult(items.subList(start, start + size), start, items.size());
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Media> callback) {
        // The end is clamped: with 45 items, start 40 and loadSize 20 give subList(40, 45).
        callback.onResult(items.subList(params.startPosition, Math.min(items.size(), params.startPosition + params.loadSize)));
    }
}
