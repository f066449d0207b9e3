package mobi.caltetra.vestifmcore.presentationlayer.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class ViewUtils {

    /**
     * Emits the adapter's item count each time the list needs its next page: once on
     * subscription when the adapter holds emptyListCount items, then whenever the last visible
     * row comes within half a page (limit / 2) of the end. Equal counts in a row are emitted
     * once, so one page is asked for once. Runs on the main thread; the scroll listener is
     * removed on unsubscribe. The list must use a LinearLayoutManager.
     */
    public static Observable<Integer> getScrollObservable(RecyclerView recyclerView, int limit, int emptyListCount) {
        return Observable.<Integer>create(subscriber -> {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (!subscriber.isUnsubscribed()) {
                        int lastVisible = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                        int itemCount = rv.getAdapter().getItemCount();
                        if (lastVisible >= itemCount - 1 - limit / 2) {
                            subscriber.onNext(itemCount);
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            subscriber.add(Subscriptions.create(() -> recyclerView.removeOnScrollListener(listener)));
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (itemCount == emptyListCount) {
                subscriber.onNext(itemCount);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged();
    }
}
