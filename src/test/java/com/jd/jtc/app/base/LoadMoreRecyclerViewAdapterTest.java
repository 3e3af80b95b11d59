/*
 * Drives LoadMoreRecyclerViewAdapter inside a real RecyclerView under Robolectric, with a
 * recording LoadMoreView that counts loadMore requests and keeps the last clicked item. The single
 * test scrolls a 30-row list in steps, flings it, and scrolls again. It checks that reaching the
 * end asks for more exactly once after a downward fling, and that clicking a row reports its item.
 */
package com.jd.jtc.app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadMoreRecyclerViewAdapterTest {
    /**
     * Records what the adapter reports: loadMoreCalls counts end-of-list requests and clicked
     * holds the last item passed to onItemClick. The other view callbacks do nothing, and
     * getLifecycle returns null.
     */
    static class PagedList implements LoadMoreView<String> {
        int loadMoreCalls;
        String clicked;

        @Override public void onItemClick(String item) { clicked = item; }
        @Override public void loadMore() { loadMoreCalls++; }
        @Override public void setData(List<String> items, boolean clear) { }
        @Override public void showError(Throwable throwable) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public Lifecycle getLifecycle() { return null; }
    }

    static class Adapter extends LoadMoreRecyclerViewAdapter<String, LoadMoreRecyclerViewAdapter.ViewHolder> {
        Adapter(LoadMoreView<String> listener) {
            super(listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is 100 px tall, so the 30 rows span 3000 px, while one scroll(list, 100)
            // moves up to 4000 px, enough to reach either end from the other.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new ViewHolder(row);
        }
    }

    /**
     * Scrolls in 40 steps of dy rather than one jump, so the list receives a series of scroll
     * callbacks as a drag would produce.
     */
    private static void scroll(RecyclerView list, int dy) {
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, dy);
        }
    }

    @Test
    public void reachingTheEndAfterADownwardFlingAsksForMoreOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PagedList view = new PagedList();
        Adapter adapter = new Adapter(view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add("item " + i);
        }
        adapter.setData(items, true);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs pending main-looper work so the list lays out its rows before any scrolling starts.
        shadowOf(Looper.getMainLooper()).idle();

        scroll(list, 100);
        // Reaching the end by plain scrolling alone leaves the count at zero; as the test's name
        // says, a request is expected only after a downward fling.
        assertEquals(0, view.loadMoreCalls);

        scroll(list, -100);
        list.fling(0, 5000);
        list.stopScroll();
        scroll(list, 100);
        assertEquals(1, view.loadMoreCalls);

        // Going back to the top and scrolling down again must not ask a second time, so the count
        // stays at one.
        scroll(list, -100);
        scroll(list, 100);
        assertEquals(1, view.loadMoreCalls);

        // Row 29 is on screen after the last scroll, so its holder exists; clicking it must pass
        // its item to onItemClick.
        list.findViewHolderForAdapterPosition(29).itemView.performClick();
        assertEquals("item 29", view.clicked);
    }
}
